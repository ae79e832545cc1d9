package adcore;

import o5.kf0;

public abstract class AdShowListener {
    public abstract void onAdShowed(kf0 adConfig);

    public abstract void onAdDismissed(kf0 adConfig);

    public abstract void onAdImpression(kf0 adConfig);

    public abstract void onAdClicked(kf0 adConfig);

    public abstract void onAdFailedToShow(kf0 adConfig, String error);

    public abstract void onAdRewarded(kf0 adConfig);
}
