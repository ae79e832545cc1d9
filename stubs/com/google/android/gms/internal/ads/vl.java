// Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener (unserved SDK).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public final class vl {
    public final AdListener a;

    public vl(AdListener listener) {
        this.a = listener;
    }
}
