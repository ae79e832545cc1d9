// Stand-in for the Google Mobile Ads SDK's native AdLoader backend (unserved SDK; no network). A load is posted
// to the main Looper: it fails with "No fill." for a unit in LoadAdError.FAILING_UNITS, else delivers a b20 ad.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class np {
    public final op a;

    public np(op state) {
        this.a = state;
    }

    public void n1(fp request) throws RemoteException {
        op state = this.a;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state.destroyed) {
                return;
            }
            if (LoadAdError.silent(state.unitId)) {
                return;
            }
            if (LoadAdError.fails(state.unitId)) {
                if (state.adListener != null) {
                    state.adListener.a.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            b20 ad = new b20(state);
            if (state.nativeListener != null) {
                state.nativeListener.a.onNativeAdLoaded(ad);
            }
            if (state.adListener != null) {
                state.adListener.a.onAdLoaded();
            }
        });
    }
}
