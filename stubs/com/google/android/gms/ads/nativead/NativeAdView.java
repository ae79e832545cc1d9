// Stand-in for the Google Mobile Ads SDK's NativeAdView (unserved SDK): the native ad's root view; setting the
// ad records an impression, a click on the call-to-action view is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        view.setOnClickListener(v -> {
            NativeAd ad = this.nativeAd;
            if (ad != null) {
                ad.performClick();
            }
        });
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        ad.recordImpression();
    }
}
