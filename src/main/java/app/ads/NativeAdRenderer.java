/*
 * Fills a native ad into views of the small native layout, which the constructor inflates once per
 * renderer. render hands the bound views to a shared static render that NativeAdWithMediaRenderer
 * also calls with its own views, so both layouts fill headline, body, advertiser, button, icon and
 * stars the same way and then attach the ad to the given NativeAdView.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.binding.NativeAdBinding;
import app.ads.binding.NativeAdBindingImpl;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrira.sweetvpn.R;

/**
 * Renders a native ad into the small native layout (no media, price or store).
 */
public final class NativeAdRenderer {
    public final NativeAdBinding binding;

    public NativeAdRenderer(Activity activity) {
        // Inflated with no parent, so these views are not attached to any hierarchy yet.
        this.binding = new NativeAdBindingImpl(null, activity.getLayoutInflater().inflate(R.layout.native_ad, null));
    }

    public final void render(NativeAd ad, NativeAdView view) {
        NativeAdBinding binding = this.binding;
        render(ad, view, binding.headlineView, binding.bodyView, binding.advertiserView, binding.callToActionButton, binding.appIconView, binding.starsView);
    }

    /**
     * Fills the views both native layouts share; the icon and the stars are hidden when the ad has none.
     */
    static void render(NativeAd ad, NativeAdView view, TextView headline, TextView body, TextView advertiser, Button callToAction, ImageView appIcon, RatingBar starsView) {
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        advertiser.setText(ad.getAdvertiser());
        callToAction.setText(ad.getCallToAction());
        Drawable icon = ad.getIcon();
        // A missing icon hides the view; a present one only sets the drawable and leaves
        // visibility as it is.
        if (icon == null) {
            appIcon.setVisibility(View.GONE);
        } else {
            appIcon.setImageDrawable(icon);
        }
        // The rating arrives as a boxed Double that may be null, and the RatingBar takes a float.
        Double stars = ad.getStarRating();
        if (stars == null) {
            starsView.setVisibility(View.GONE);
        } else {
            starsView.setRating(stars.floatValue());
        }
        // The button is registered as the click target before setNativeAd hands the ad to the
        // view.
        view.setCallToActionView(callToAction);
        view.setNativeAd(ad);
    }
}
