/*
 * Forwards each event name and Bundle to the AppEventsLogger in the public logger field. That
 * field must be assigned before logEvent runs; while it is null, logEvent throws an exception
 * naming fbLogger.
 */
package analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class for logging event to facebook analytics
 */
public final class FbEventLogger extends AbstractEventLogger {

    public AppEventsLogger logger;

    @Override
    public void logEvent(String event, Bundle bundle) {
        if (logger == null) {
            // always throws
            Intrinsics.throwUninitializedPropertyAccessException("fbLogger");
            throw null;
        }
        logger.loggerImpl.logEvent(event, bundle);
    }
}
