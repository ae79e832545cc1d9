// Stand-in for the Google Mobile Ads SDK's native AdLoader backend (unserved SDK; no network). A load is posted
// to the main Looper: it fails with "No fill." for a unit in c4.l_2.FAILING_UNITS, else delivers a b20 ad.
package o5;

import android.os.Handler;
import android.os.Looper;

import c4.l_2;

public final class np {
    public final op a;

    public np(op state) {
        this.a = state;
    }

    public void n1(fp request) {
        op state = this.a;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state.destroyed) {
                return;
            }
            if (l_2.silent(state.unitId)) {
                return;
            }
            if (l_2.fails(state.unitId)) {
                if (state.adListener != null) {
                    state.adListener.a.c(l_2.noFill());
                }
                return;
            }
            b20 ad = new b20(state);
            if (state.nativeListener != null) {
                state.nativeListener.a.a(ad);
            }
            if (state.adListener != null) {
                state.adListener.a.e();
            }
        });
    }
}
