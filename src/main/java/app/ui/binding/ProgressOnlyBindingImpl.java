/*
 * Applies the loading model's side window insets to the root layout of a progress screen. setState
 * and changes on the observed insets state OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears them under the lock, and reruns the inset step when any of
 * them falls in its mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import adapters.InsetAdapters;
import app.BaseViewModel;
import app.LoadingViewModel;
import app.ViewIds;
import insets.InsetValues;
import insets.WindowInsetsState;
import tags.TagKeys;

public class ProgressOnlyBindingImpl extends ProgressOnlyBinding {
    public static final SparseIntArray progressIds = new SparseIntArray();
    /**
     * Bits: 1 = insets property 0, 4 = new state, 8 = insets property 2, 16 = full invalidate;
     * 0x1d is their union.
     */
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;

    static {
        // Slot 1 of the two-slot array is found by loading_progress and becomes the indicator;
        // slot 0 is the root.
        progressIds.put(ViewIds.loading_progress, 1);
    }

    public ProgressOnlyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, progressIds));
    }

    // Receives the views found once by the layout id mapping
    private ProgressOnlyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (LinearProgressIndicator) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        synchronized (this) {
            // Bit 16 makes the first pass apply insets, which stay zero until a model with values
            // is set.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model arrives only through setState.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.state;
        int left = 0;
        long insetsDirty = dirty & 0x1dL;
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
            // values leave left and right at 0.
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
        // Only the side insets are applied; top is not read in this binding.
        if (insetsDirty != 0L) {
            InsetAdapters.setLeftInset(this.rootLayout, left);
            InsetAdapters.setRightInset(this.rootLayout, right);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Property id 0 sets bit 1 and id 2 sets bit 8. Returning true makes the base class
        // schedule a rebind; anything else returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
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
    }

    @Override
    public void setState(LoadingViewModel state) {
        this.state = state;
        synchronized (this) {
            // Bit 4 reruns the inset block, moving the slot 0 listener to the new model.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
