// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (unserved SDK).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError err);

    public abstract void onAdLoaded(RewardedAd ad);
}
