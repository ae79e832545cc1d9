// Stand-in for the Google Mobile Ads SDK's AdListener (unserved SDK): native ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdFailedToLoad(LoadAdError err);

    public abstract void onAdImpression();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();
}
