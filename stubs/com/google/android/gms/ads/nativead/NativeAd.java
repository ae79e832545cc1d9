// Stand-in for the Google Mobile Ads SDK's NativeAd (unserved SDK) and its OnNativeAdLoadedListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract String getPrice();

    public abstract String getStore();

    /**
     * The real SDK's getIcon returns a NativeAd.Image, not a Drawable.
     */
    public abstract Drawable getIcon();

    public abstract Double getStarRating();

    public abstract void recordImpression();

    public abstract void performClick();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
