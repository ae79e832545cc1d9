/*
 * Holds final references to the views of a native ad layout so callers can fill them without
 * looking each one up. The data-binding base class receives the component, root and local field
 * count, and a concrete subclass finds the views and passes them in. The class declares no
 * bindable variables, so the references stay fixed after construction.
 */
package app.ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
    /**
     * Always 0, because the layout observes no fields and so has no local field slots to track.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final TextView advertiserView;

    public final ImageView appIconView;

    public final TextView bodyView;

    public final Button callToActionButton;

    public final TextView headlineView;

    public final NativeAdView nativeAdView;

    public final RatingBar starsView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public NativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView advertiserView, ImageView appIconView, TextView bodyView, Button callToActionButton, TextView headlineView, RatingBar starsView, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertiserView = advertiserView;
        this.appIconView = appIconView;
        this.bodyView = bodyView;
        this.callToActionButton = callToActionButton;
        this.headlineView = headlineView;
        this.starsView = starsView;
        this.nativeAdView = nativeAdView;
    }
}
