package analytics;

import android.os.Bundle;

/**
 * Interface for logging event to analytics
 */
public interface EventLogger {
    /**
     * Implementations receive the event name and its parameter bundle for each logged event.
     */
    void logEvent(String event, Bundle bundle);
}
