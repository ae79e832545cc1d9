// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (unserved SDK).
package l4;

import c4.l_2;

public abstract class b_2 {
    /** Failed to load. */
    public abstract void a(l_2 err);

    /** Loaded; ad is an l4.a_2. */
    public abstract void b(Object ad);
}
