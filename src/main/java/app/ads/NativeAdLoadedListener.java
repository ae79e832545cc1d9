package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad-loaded listener: stores the delivered ad into its adapter.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdapter adapter;

    public NativeAdLoadedListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        this.adapter.nativeAd = ad;
    }
}
