/*
 * Receives connection, progress, code and message updates from a remote session.
 */
package app.remote.callback;

public interface StateListener {
    void onConnectionChanged(boolean connected);
    void onProgress(int progress);
    void onCode(int code);
    void onMessage(String message);
}
