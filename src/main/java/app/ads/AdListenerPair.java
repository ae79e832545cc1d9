/*
 * Forwards the SDK's reward callback to an AdShowListener, reporting the owning RewardedAdapter's
 * adConfig. It ignores the reward item itself, and does nothing when the listener is null.
 */
package app.ads;

import adcore.AdShowListener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class AdListenerPair implements OnUserEarnedRewardListener {
    public final AdShowListener listener;
    public final RewardedAdapter owner;

    public AdListenerPair(AdShowListener listener, RewardedAdapter rewardedAdapter) {
        this.listener = listener;
        this.owner = rewardedAdapter;
    }

    @Override
    public void onUserEarnedReward(Object rewardItem) {
        AdShowListener showListener = this.listener;
        if (showListener != null) {
            showListener.onAdRewarded(this.owner.adConfig);
        }
    }
}
