// Stand-in for the Google Mobile Ads SDK's request-parcel factory (unserved SDK): the request goes on unchanged.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class cm {
    public static final cm a = new cm();

    public fp a(Context context, fp request) {
        return request;
    }
}
