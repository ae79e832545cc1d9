package o5;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.ads.binding.NativeAdWithMediaBinding;
import app.ads.binding.NativeAdWithMediaBindingImpl;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrira.sweetvpn.R;

/**
 * Renders a native ad into the native layout with media, price and store.
 */
public final class sh0 {
    public final NativeAdWithMediaBinding b;

    public sh0(Activity activity) {
        this.b = new NativeAdWithMediaBindingImpl(null, activity.getLayoutInflater().inflate(R.layout.native_ad_with_media, null));
    }

    public final void c(p4.b_2 ad, NativeAdView view) {
        NativeAdWithMediaBinding binding = this.b;
        binding.headlineView.setText(ad.getHeadline());
        binding.bodyView.setText(ad.getBody());
        binding.advertiserView.setText(ad.getAdvertiser());
        binding.callToActionButton.setText(ad.getCallToAction());
        Drawable icon = ad.getIcon();
        if (icon == null) {
            binding.appIconView.setVisibility(View.GONE);
        } else {
            binding.appIconView.setImageDrawable(icon);
        }
        Double stars = ad.getStarRating();
        if (stars == null) {
            binding.starsView.setVisibility(View.GONE);
        } else {
            binding.starsView.setRating(stars.floatValue());
        }
        setOptionalText(binding.priceView, ad.getPrice());
        setOptionalText(binding.storeView, ad.getStore());
        view.setCallToActionView(binding.callToActionButton);
        view.setNativeAd(ad);
    }

    private static void setOptionalText(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
