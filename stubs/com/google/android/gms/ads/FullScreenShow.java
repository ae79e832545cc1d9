// Stand-in part of the Google Mobile Ads SDK (unserved): plays a full-screen ad's show on the main Looper:
// showed, impression, reward (rewarded ads only), dismissed; or failed-to-show for a second show or no usable activity.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class FullScreenShow {
    public interface CallbackSource {
        FullScreenContentCallback callback();
    }

    public static void play(Activity activity, boolean alreadyShown, CallbackSource source, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = source.callback();
            if (alreadyShown || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(alreadyShown ? new AdError(1, "Ad already shown") : new AdError(4, "No activity to show the ad in"));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
