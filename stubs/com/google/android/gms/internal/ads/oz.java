// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (unserved SDK; no mediation).
package com.google.android.gms.internal.ads;

public final class oz {
    public oz() {
    }
}
