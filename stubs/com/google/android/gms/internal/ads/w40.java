// Stand-in for the Google Mobile Ads SDK's rewarded ad service (unserved SDK; no network). A load is posted to
// the main Looper: "No fill." for a unit in LoadAdError.FAILING_UNITS, else a new RewardedAd.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class w40 {
    public final String unitId;

    public w40(String unitId) {
        this.unitId = unitId;
    }

    public void N1(fp request, k50 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LoadAdError.silent(this.unitId)) {
                return;
            }
            if (LoadAdError.fails(this.unitId)) {
                callback.a.onAdFailedToLoad(LoadAdError.noFill());
            } else {
                callback.a.onAdLoaded(new RewardedAd(this.unitId));
            }
        });
    }
}
