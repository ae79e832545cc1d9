// Stand-in for Firebase Analytics (unserved SDK; no network): events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Context context;
    public final Sink a = new Sink();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public static final class Sink {
        public void b(String origin, String name, Bundle params, boolean unused1, boolean unused2, Long timestamp) {
            // Only logs here, where the real SDK records the event for upload.
            Log.d("FirebaseAnalytics", name + " " + params);
        }
    }
}
