// Stand-in for the Google Mobile Ads SDK's AdLoader (unserved SDK): the request factory, context and backend.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.np;

public class AdLoader {
    public final cm a;
    public final Context b;
    public final np c;

    public AdLoader(Context context, np loader, cm factory) {
        this.a = factory;
        this.b = context;
        this.c = loader;
    }
}
