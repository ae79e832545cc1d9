// Stand-in for the Google Mobile Ads SDK's wrapper of an OnNativeAdLoadedListener (unserved SDK).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class c20 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public c20(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
