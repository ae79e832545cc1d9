// Stand-in for the Google Mobile Ads SDK's InterstitialAd (unserved SDK; no network). Loads succeed unless the
// unit id is in LoadAdError.FAILING_UNITS; results and show events are posted to the main Looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    public final String unitId;
    public FullScreenContentCallback callback;
    public boolean shown;

    public InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LoadAdError.silent(unitId)) {
                return;
            }
            if (LoadAdError.fails(unitId)) {
                loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(unitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean again = this.shown;
        this.shown = true;
        FullScreenShow.play(activity, again, () -> this.callback, null);
    }
}
