// Stand-in for the Google Mobile Ads SDK's flag registry (unserved SDK). n3 = "initialization available"; a test
// may replace it with new hq<>(false) to run the "functionality unavailable" branch.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mq {
    public static hq<Boolean> n3 = new hq<>(true);
    public static Context context;

    public static void c(Context ctx) {
        context = ctx;
    }
}
