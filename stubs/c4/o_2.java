// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (unserved SDK).
package c4;

public interface o_2 {
    void a(Object rewardItem);
}
