package app.heartbeat;

/**
 * Supplies the encoded heartbeat header string as an asynchronous result.
 */
public interface HeartBeatHeaderProvider {
    c6.i_2<String> getHeartBeatHeader();
}
