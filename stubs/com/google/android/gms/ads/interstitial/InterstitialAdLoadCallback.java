// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (unserved SDK).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError err);

    public abstract void onAdLoaded(InterstitialAd ad);
}
