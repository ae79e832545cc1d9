/*
 * Supplies the heartbeat header asynchronously as a Task that yields the encoded string.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatHeaderProvider {
    Task<String> getHeartBeatHeader();
}
