package app.ads;

/**
 * Native-ad-loaded listener: stores the delivered ad into its adapter.
 */
public final class NativeAdLoadedListener implements p4.b_2.OnNativeAdLoadedListener {
    public final NativeAdapter adapter;

    public NativeAdLoadedListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(p4.b_2 ad) {
        this.adapter.nativeAd = ad;
    }
}
