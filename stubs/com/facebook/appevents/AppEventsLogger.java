// Stand-in for the Facebook SDK's AppEventsLogger (unserved SDK; no network): events go to its AppEventsLoggerImpl.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    public final AppEventsLoggerImpl loggerImpl;

    public AppEventsLogger(Context context, String appId, Object accessToken, Object unused) {
        this.loggerImpl = new AppEventsLoggerImpl(context, appId);
    }
}
