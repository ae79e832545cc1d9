/*
 * Fills a native ad into the layout that also has price and store views, inflated once per
 * renderer. render sets the two optional texts, then passes the shared views to
 * NativeAdRenderer.render, which registers the button and attaches the ad.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ads.binding.NativeAdWithMediaBinding;
import app.ads.binding.NativeAdWithMediaBindingImpl;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrira.sweetvpn.R;

/**
 * Renders a native ad into the native layout with media, price and store.
 */
public final class NativeAdWithMediaRenderer {
    public final NativeAdWithMediaBinding binding;

    public NativeAdWithMediaRenderer(Activity activity) {
        this.binding = new NativeAdWithMediaBindingImpl(null, activity.getLayoutInflater().inflate(R.layout.native_ad_with_media, null));
    }

    public final void render(NativeAd ad, NativeAdView view) {
        NativeAdWithMediaBinding binding = this.binding;
        // Price and store are set before the shared render, which ends by attaching the ad.
        setOptionalText(binding.priceView, ad.getPrice());
        setOptionalText(binding.storeView, ad.getStore());
        NativeAdRenderer.render(ad, view, binding.headlineView, binding.bodyView, binding.advertiserView, binding.callToActionButton, binding.appIconView, binding.starsView);
    }

    /**
     * Null hides the view; a value sets the text and leaves visibility as it is.
     */
    private static void setOptionalText(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
