// Stand-in for the Google Mobile Ads SDK's RewardedAd (unserved SDK; no network). Showing plays showed,
// impression, the user-earned-reward listener, dismissed (posted to the main Looper).
package r4;

import android.app.Activity;

import c4.FullScreenShow;
import c4.k_2;
import c4.o_2;

public final class a_2 {
    public final String unitId;
    public k_2 callback;
    public boolean shown;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public void a(k_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity, o_2 rewardListener) {
        boolean again = this.shown;
        this.shown = true;
        RewardItem item = new RewardItem("reward", 1);
        FullScreenShow.play(activity, again, () -> this.callback, rewardListener == null ? null : () -> rewardListener.a(item));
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
