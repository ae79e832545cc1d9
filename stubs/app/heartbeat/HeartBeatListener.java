// Stand-in for firebase-common's HeartBeatConsumer marker interface (unserved library).
package app.heartbeat;

public interface HeartBeatListener {
}
