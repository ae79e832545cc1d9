// Stand-in for the Google Mobile Ads SDK's rewarded ad loader (unserved SDK): its service and context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l50 {
    public final w40 service;
    public final Context context;

    public l50(Context context, String unitId) {
        this.service = new w40(unitId);
        this.context = context;
    }
}
