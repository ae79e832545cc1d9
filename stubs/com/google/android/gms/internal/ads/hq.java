// Stand-in for one Google Mobile Ads SDK flag (unserved SDK): its default value.
package com.google.android.gms.internal.ads;

public final class hq<T> {
    public final T a;

    public hq(T defaultValue) {
        this.a = defaultValue;
    }
}
