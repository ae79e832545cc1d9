// Stand-in for the Google Mobile Ads SDK's early-init helper (unserved SDK): remembers the context it got.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class lz {
    public static lz b;
    public Context context;

    public lz() {
    }

    public void a(Context context, String appId) {
        this.context = context;
    }
}
