// Stand-in for the Google Mobile Ads SDK's holder of its ad-service factory (unserved SDK).
package com.google.android.gms.internal.ads;

public final class um {
    public static final um f = new um();
    public final sm b = new sm();
}
