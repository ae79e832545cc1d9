// Stand-in for the Google Mobile Ads SDK's rewarded ad service (unserved SDK; no network). A load is posted to
// the main Looper: "No fill." for a unit in c4.l_2.FAILING_UNITS, else a new r4.a_2.
package o5;

import android.os.Handler;
import android.os.Looper;

import c4.l_2;

public final class w40 {
    public final String unitId;

    public w40(String unitId) {
        this.unitId = unitId;
    }

    public void N1(fp request, k50 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l_2.silent(this.unitId)) {
                return;
            }
            if (l_2.fails(this.unitId)) {
                callback.a.a(l_2.noFill());
            } else {
                callback.a.b(new r4.a_2(this.unitId));
            }
        });
    }
}
