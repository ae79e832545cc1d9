// Stand-in for the Google Mobile Ads SDK's ad request builder (unserved SDK): holds the test device ids.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class ep {
    public final List<String> testDeviceIds = new ArrayList<>();
}
