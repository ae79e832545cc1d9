// Stand-in for the Google Mobile Ads SDK's flag reader (unserved SDK): a flag reads as its default value.
package com.google.android.gms.internal.ads;

public final class vm {
    public static final vm d = new vm();
    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(hq<T> flag) {
            return flag.a;
        }
    }
}
