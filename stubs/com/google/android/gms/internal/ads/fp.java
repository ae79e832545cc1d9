// Stand-in for the Google Mobile Ads SDK's built ad request (unserved SDK).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class fp {
    public final List<String> testDeviceIds;

    public fp(ep builder) {
        this.testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }
}
