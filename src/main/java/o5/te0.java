package o5;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ads.binding.NativeAdBinding;
import app.ads.binding.NativeAdBindingImpl;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrira.sweetvpn.R;

/**
 * Renders a native ad into the small native layout (no media, price or store).
 */
public final class te0 {
    public final NativeAdBinding a;

    public te0(Activity activity) {
        this.a = new NativeAdBindingImpl(null, activity.getLayoutInflater().inflate(R.layout.native_ad, null));
    }

    public final void v(p4.b_2 ad, NativeAdView view) {
        NativeAdBinding binding = this.a;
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
        view.setCallToActionView(binding.callToActionButton);
        view.setNativeAd(ad);
    }
}
