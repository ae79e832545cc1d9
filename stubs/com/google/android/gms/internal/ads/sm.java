// Stand-in for the Google Mobile Ads SDK's ad-service factory (unserved SDK; no remote service).
package com.google.android.gms.internal.ads;

public final class sm {
    public sm() {
    }
}
