// Stand-in for the Google Mobile Ads SDK's AdLoader builder factory (unserved SDK).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class om {
    public final String unitId;

    public om(sm factory, Context context, String unitId, oz adapterCreator) {
        this.unitId = unitId;
    }

    public Object d(Context context, boolean unused) {
        return new ln(this.unitId);
    }
}
