package w3;

import app.ads.NativeAdapter;

/**
 * Native-ad-loaded listener: stores the delivered ad into its adapter.
 */
public final class m_2 implements p4.b_2.OnNativeAdLoadedListener {
    public final NativeAdapter adapter;

    public m_2(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(p4.b_2 ad) {
        this.adapter.nativeAd = ad;
    }
}
