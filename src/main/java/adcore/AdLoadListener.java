package adcore;

import o5.kf0;

public abstract class AdLoadListener {
    public abstract void onAdLoaded(kf0 adConfig);

    public abstract void onAdFailedToLoad(kf0 adConfig, String error);
}
