// Stand-in for the Google Mobile Ads SDK's rewarded ad loader (unserved SDK): its service and context.
package o5;

import android.content.Context;

public final class l50 {
    public final w40 a;
    public final Context b;

    public l50(Context context, String unitId) {
        this.a = new w40(unitId);
        this.b = context;
    }
}
