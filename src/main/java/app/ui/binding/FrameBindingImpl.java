/*
 * Binds a layout with a root LinearLayout and one FrameLayout found by the ad_view id. It has no
 * variables or observed fields, so its dirty bit only records that the first or an invalidated
 * pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;
import tags.TagKeys;

public class FrameBindingImpl extends FrameBinding {
    public static final SparseIntArray adIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Places the ad_view lookup in slot 1 of the two-slot array; slot 0 is the root.
        adIds.put(ViewIds.ad_view, 1);
    }

    public FrameBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, adIds));
    }

    // Receives the views found once by the layout id mapping
    private FrameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never has work.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first pass runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, since no view here takes a bound value.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
