// Stand-in for the Google Mobile Ads SDK's delivered native ad (unserved SDK): fixed test creative text, no icon,
// stars, price or store. Impression (once) and click events are posted to the main Looper until destroyed.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class b20 extends NativeAd {
    public final op state;
    private boolean impressionRecorded;

    public b20(op state) {
        this.state = state;
    }

    /**
     * Each getter here gives fixed text or null, unlike a real native ad, whose values come from
     * the served creative.
     */
    @Override
    public String getHeadline() {
        return "Test ad";
    }

    @Override
    public String getBody() {
        return "Stand-in native ad for " + this.state.unitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getAdvertiser() {
        return "Stand-in";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public void recordImpression() {
        if (this.impressionRecorded) {
            return;
        }
        this.impressionRecorded = true;
        post(() -> this.state.adListener.a.onAdImpression());
    }

    @Override
    public void performClick() {
        post(() -> {
            AdListener listener = this.state.adListener.a;
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }

    private void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!this.state.destroyed && this.state.adListener != null) {
                event.run();
            }
        });
    }
}
