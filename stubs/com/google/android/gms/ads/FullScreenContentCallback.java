// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (unserved SDK).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdClicked();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError err);

    public abstract void onAdImpression();

    public abstract void onAdShowedFullScreenContent();
}
