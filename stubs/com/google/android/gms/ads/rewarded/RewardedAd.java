// Stand-in for the Google Mobile Ads SDK's RewardedAd (unserved SDK; no network). Showing plays showed,
// impression, the user-earned-reward listener, dismissed (posted to the main Looper).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    public final String unitId;
    public FullScreenContentCallback callback;
    public boolean shown;

    public RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        boolean again = this.shown;
        this.shown = true;
        RewardItem item = new RewardItem("reward", 1);
        FullScreenShow.play(activity, again, () -> this.callback, rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(item));
    }

    public static final class RewardItem {
        public final String type;
        public final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }
    }
}
