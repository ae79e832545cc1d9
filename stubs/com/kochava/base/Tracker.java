// Stand-in for the Kochava attribution SDK's Tracker (unserved SDK; no network): keeps the configuration.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public final class Tracker {
    public static volatile Configuration configuration;

    /**
     * Only stores and logs the configuration; real Kochava starts attribution tracking.
     */
    public static void configure(Configuration config) {
        configuration = config;
        Log.d("Tracker", "configured, app guid " + config.appGuid);
    }

    public static final class Configuration {
        public final Context context;
        public String appGuid;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }
    }
}
