// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (unserved SDK).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
