// Stand-in for the Google Mobile Ads SDK's wrapper of an OnNativeAdLoadedListener (unserved SDK).
package o5;

public final class c20 {
    public final p4.b_2.OnNativeAdLoadedListener a;

    public c20(p4.b_2.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
