/*
 * Builds a NativeAdWithMediaBinding from an inflated view tree. The public constructor has
 * mapBindings fill a ten-slot array using the ids in sViewsWithIds, and the private constructor
 * casts each slot to the matching view type. No variables or observed fields exist, so the only
 * state is a dirty flag: it is set at construction and by invalidateAll, each time followed by
 * requestRebind, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.manager.AdViewIds;

public class NativeAdWithMediaBindingImpl extends NativeAdWithMediaBinding {
    public long mDirtyFlags;
    /**
     * Assigns slots 1 to 9 to the ad view ids, and slot 0, which is not listed, becomes
     * nativeAdView. For example, ad_media lands in slot 6 and is cast to MediaView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AdViewIds.ad_app_icon, 1);
        sViewsWithIds.put(AdViewIds.ad_headline, 2);
        sViewsWithIds.put(AdViewIds.ad_advertiser, 3);
        sViewsWithIds.put(AdViewIds.ad_stars, 4);
        sViewsWithIds.put(AdViewIds.ad_body, 5);
        sViewsWithIds.put(AdViewIds.ad_media, 6);
        sViewsWithIds.put(AdViewIds.ad_price, 7);
        sViewsWithIds.put(AdViewIds.ad_store, 8);
        sViewsWithIds.put(AdViewIds.ad_call_to_action, 9);
    }

    public NativeAdWithMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is slot 0 plus the nine listed ids, and it must grow with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NativeAdWithMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (Button) bindings[9], (TextView) bindings[2], (MediaView) bindings[6], (TextView) bindings[7], (RatingBar) bindings[4], (TextView) bindings[8], (NativeAdView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.nativeAdView.setTag(null);
        root.setTag(tags.TagKeys.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag because there
        // is nothing to bind.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
