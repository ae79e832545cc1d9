// Stand-in for the Facebook SDK's AppEventsLogger (unserved SDK; no network): events go to the log.
package appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FacebookEventLogger {
    public final Impl impl;

    public FacebookEventLogger(Context context, String appId, Object accessToken, Object unused) {
        this.impl = new Impl(context, appId);
    }

    public static final class Impl {
        public final Context context;
        public final String appId;

        public Impl(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public void logEvent(String name, Bundle params) {
            Log.d("FacebookEventLogger", name + " " + params);
        }
    }
}
