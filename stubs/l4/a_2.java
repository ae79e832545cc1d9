// Stand-in for the Google Mobile Ads SDK's InterstitialAd (unserved SDK; no network). Loads succeed unless the
// unit id is in c4.l_2.FAILING_UNITS; results and show events are posted to the main Looper.
package l4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c4.FullScreenShow;
import c4.f_2;
import c4.k_2;
import c4.l_2;

public final class a_2 {
    public final String unitId;
    public k_2 callback;
    public boolean shown;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, String unitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l_2.silent(unitId)) {
                return;
            }
            if (l_2.fails(unitId)) {
                loadCallback.a(l_2.noFill());
            } else {
                loadCallback.b(new a_2(unitId));
            }
        });
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        boolean again = this.shown;
        this.shown = true;
        FullScreenShow.play(activity, again, () -> this.callback, null);
    }
}
