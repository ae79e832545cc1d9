// Stand-in for the Google Mobile Ads SDK's rewarded load callback wrapper (unserved SDK).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class k50 {
    public final RewardedAdLoadCallback a;
    public final l50 b;

    public k50(RewardedAdLoadCallback callback, l50 loader) {
        this.a = callback;
        this.b = loader;
    }
}
