// Stand-in for the Google Mobile Ads SDK's AdLoader (unserved SDK): the request factory, context and backend.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.np;

public class AdLoader {
    public final cm requestFactory;
    public final Context context;
    public final np backend;

    public AdLoader(Context context, np loader, cm factory) {
        this.requestFactory = factory;
        this.context = context;
        this.backend = loader;
    }
}
