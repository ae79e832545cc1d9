/*
 * Keeps final references to the views of a native ad layout that adds a media view and price and
 * store text to the plain native ad views. The data-binding base receives the component, root and
 * local field count, and a subclass supplies the views it finds.
 */
package app.ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdWithMediaBinding extends ViewDataBinding {
    /**
     * Always 0, since the layout observes no fields.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final TextView advertiserView;

    public final ImageView appIconView;

    public final TextView bodyView;

    public final Button callToActionButton;

    public final TextView headlineView;

    public final MediaView mediaView;

    public final NativeAdView nativeAdView;

    public final TextView priceView;

    public final RatingBar starsView;

    public final TextView storeView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameters come in a different order from the field declarations, so a caller must match
     * each view to its named parameter rather than to its position among the fields.
     */
    public NativeAdWithMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView advertiserView, ImageView appIconView, TextView bodyView, Button callToActionButton, TextView headlineView, MediaView mediaView, TextView priceView, RatingBar starsView, TextView storeView, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertiserView = advertiserView;
        this.appIconView = appIconView;
        this.bodyView = bodyView;
        this.callToActionButton = callToActionButton;
        this.headlineView = headlineView;
        this.mediaView = mediaView;
        this.priceView = priceView;
        this.starsView = starsView;
        this.storeView = storeView;
        this.nativeAdView = nativeAdView;
    }
}
