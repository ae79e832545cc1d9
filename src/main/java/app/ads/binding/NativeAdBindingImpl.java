/*
 * Builds a NativeAdBinding from an inflated view tree. The public constructor has mapBindings
 * collect the views into a seven-slot array keyed by sViewsWithIds, and the private constructor
 * casts each slot to its field. With no variables or observed fields, the binding only tracks a
 * dirty flag: the constructor and invalidateAll set it and then call requestRebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.manager.AdViewIds;

public class NativeAdBindingImpl extends NativeAdBinding {
    public long mDirtyFlags;
    /**
     * Maps each ad view id to its slot in the bindings array; slot 0 is not listed here and is
     * cast to nativeAdView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AdViewIds.ad_app_icon, 1);
        sViewsWithIds.put(AdViewIds.ad_headline, 2);
        sViewsWithIds.put(AdViewIds.ad_advertiser, 3);
        sViewsWithIds.put(AdViewIds.ad_stars, 4);
        sViewsWithIds.put(AdViewIds.ad_body, 5);
        sViewsWithIds.put(AdViewIds.ad_call_to_action, 6);
    }

    public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 covers slot 0 plus the six ids above, so adding a view needs both a new map
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[2], (RatingBar) bindings[4], (NativeAdView) bindings[0]);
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
