/*
 * Drives a card that swaps between two sets of views on a loading flag, shows a title, applies the
 * model's side insets and wires three click listeners. Setters and the observed insets state OR
 * bits into dirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then
 * runs each view update whose mask they hit. Click listeners are attached only on a
 * full-invalidate pass, which the constructor and invalidateAll schedule.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalrira.design.view.NativeAdCard;

import adapters.InsetAdapters;
import adapters.TextAdapters;
import app.BaseViewModel;
import app.TrafficFetcher;
import app.ViewIds;
import callback.ClickCallback;
import insets.InsetValues;
import insets.WindowInsetsState;
import tags.TagKeys;

public class NativeAdCardBindingImpl extends NativeAdCardBinding implements ClickCallback.Listener {
    public static final SparseIntArray adViewIds = new SparseIntArray();
    /**
     * Bits: 1 = insets property 0, 2 = loading, 4 = title, 8 = state, 32 = insets property 2, 64 =
     * full invalidate.
     */
    public long dirtyFlags;
    public final View.OnClickListener iconClickListener;
    public final ImageView iconView;
    public final MaterialButton primaryButton;
    public final View.OnClickListener primaryClickListener;
    public final ShapeableImageView primaryImageView;
    public final View.OnClickListener secondaryClickListener;
    public final ShapeableImageView secondaryImageView;
    public final CoordinatorLayout rootLayout;

    public final MaterialButton secondaryButton;

    public final TextView titleView;

    static {
        // Slot 7 of the eight-slot array is found by ad_view and becomes the card. Slots 0 to 6
        // are the root, title, icon, two images and two buttons cast below.
        adViewIds.put(ViewIds.ad_view, 7);
    }

    public NativeAdCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, adViewIds));
    }

    // Receives the views found once by the layout id mapping
    private NativeAdCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (NativeAdCard) bindings[7]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.primaryImageView = (ShapeableImageView) bindings[3];
        this.primaryImageView.setTag(null);
        this.secondaryImageView = (ShapeableImageView) bindings[4];
        this.secondaryImageView.setTag(null);
        this.primaryButton = (MaterialButton) bindings[5];
        this.primaryButton.setTag(null);
        this.secondaryButton = (MaterialButton) bindings[6];
        this.secondaryButton.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Each ClickCallback is built with this binding and a distinct id: 1 for the icon, 2 for
        // the primary button, 3 for the secondary button.
        this.secondaryClickListener = new ClickCallback(this, 3);
        this.iconClickListener = new ClickCallback(this, 1);
        this.primaryClickListener = new ClickCallback(this, 2);
        synchronized (this) {
            // Bit 64 falls in every mask tested in executeBindings, including the listener block
            // that only it triggers.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values arrive only through the typed setters.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        // Snapshot and clear happen in one locked step, so any bit set mid-pass is kept for the
        // next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = this.loading;
        String title = this.title;
        BaseViewModel viewModel = this.state;
        int left = 0;
        // 0x42 is loading (2) or invalidate (64).
        long loadingDirty = dirty & 0x42L;
        int notLoadingVisibility;
        int loadingVisibility;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                dirty |= loading ? 256L : 128L;
            }
            boolean notLoading = !loading;
            // Whenever this branch runs, the two visibilities are opposite.
            notLoadingVisibility = View.GONE;
            if (loading) {
                loadingVisibility = View.VISIBLE;
            } else {
                loadingVisibility = View.GONE;
            }
            if ((dirty & 0x42L) != 0L) {
                dirty |= notLoading ? 1024L : 512L;
            }
            if (notLoading) {
                notLoadingVisibility = View.VISIBLE;
            }
        } else {
            loadingVisibility = View.VISIBLE;
            notLoadingVisibility = View.VISIBLE;
        }
        // 0x44 is title (4) or invalidate (64). 0x69 is insets properties (1, 32), state (8) or
        // invalidate (64).
        long titleDirty = 0x44L & dirty;
        long insetsDirty = 0x69L & dirty;
        int right;
        if (insetsDirty != 0L) {
            InsetValues values = null;
            WindowInsetsState insetsState;
            if (viewModel != null) {
                insetsState = viewModel.windowInsets;
            } else {
                insetsState = null;
            }
            // Moves the slot 0 listener to the current model's insets state. A null model or null
            // values leave both side insets at 0, and no top inset is read here.
            updateRegistration(0, insetsState);
            if (insetsState != null) {
                values = insetsState.values;
            }
            if (values != null) {
                right = values.right;
                left = values.left;
            } else {
                right = 0;
            }
        } else {
            right = 0;
        }
        if (insetsDirty != 0L) {
            InsetAdapters.setLeftInset(this.rootLayout, left);
            InsetAdapters.setRightInset(this.rootLayout, right);
        }
        if (titleDirty != 0L) {
            TextAdapters.setText(this.titleView, title);
        }
        // Example: loading true shows the title, icon, secondary image and secondary button and
        // hides the primary image and primary button. Loading false reverses each of these.
        if ((dirty & 66) != 0) {
            this.titleView.setVisibility(loadingVisibility);
            this.iconView.setVisibility(loadingVisibility);
            this.primaryImageView.setVisibility(notLoadingVisibility);
            this.secondaryImageView.setVisibility(loadingVisibility);
            this.primaryButton.setVisibility(notLoadingVisibility);
            this.secondaryButton.setVisibility(loadingVisibility);
        }
        // Only bit 64 attaches the listeners, so a setter on its own never re-sets them.
        if ((dirty & 64) != 0) {
            this.iconView.setOnClickListener(this.iconClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Property id 0 sets bit 1 and id 2 sets bit 32, both inside 0x69. Returning true makes
        // the base class schedule a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 2 reruns only the visibility block.
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setCompact(boolean compact) {
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 4 reruns only the title text.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setState(TrafficFetcher trafficFetcher) {
        this.state = trafficFetcher;
        synchronized (this) {
            // Bit 8 reruns only the inset block, which re-registers slot 0 on the new model's
            // insets state.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
