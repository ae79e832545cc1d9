// Stand-in for firebase-common's HeartBeatConsumer marker interface (unserved library).
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
