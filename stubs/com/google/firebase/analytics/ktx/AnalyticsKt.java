// Stand-in for firebase-analytics-ktx's AnalyticsKt, the holder behind Firebase.analytics (unserved SDK): the shared
// instance and its lock.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsKt {
    public static volatile FirebaseAnalytics analytics;
    public static final Object LOCK = new Object();
}
