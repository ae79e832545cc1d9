// Stand-in for the Facebook SDK's AppEventsLoggerImpl (unserved SDK; no network): events go to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppEventsLoggerImpl {
    public final Context context;
    public final String appId;

    public AppEventsLoggerImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("AppEventsLogger", name + " " + params);
    }
}
