/*
 * Forwards each event name and Bundle to the FirebaseAnalytics instance in a public field. That
 * field must be assigned before logEvent runs; while it is null, logEvent throws an exception
 * naming firebaseAnalytics.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class for logging event to firebase analytics
 */
public final class FirebaseEventLogger extends AbstractEventLogger {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void logEvent(String event, Bundle bundle) {
        if (firebaseAnalytics == null) {
            // always throws
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.a.b(null, event, bundle, false, true, null);
    }
}
