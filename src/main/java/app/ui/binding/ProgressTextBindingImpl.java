/*
 * Binds a layout with a root LinearLayout, a progress indicator and a text view located by id.
 * With no variables or observed fields, the single dirty bit only marks the first or an
 * invalidated pass as pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ViewIds;
import tags.TagKeys;

public class ProgressTextBindingImpl extends ProgressTextBinding {
    public static final SparseIntArray progressTextIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1 and 2 of the three-slot array come from these ids; slot 0 is the root.
        progressTextIds.put(ViewIds.progress_indicator, 1);
        progressTextIds.put(ViewIds.text, 2);
    }

    public ProgressTextBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, progressTextIds));
    }

    // Receives the views found once by the layout id mapping
    private ProgressTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields means nothing is observed.
        super(dataBindingComponent, view, 0, (LinearProgressIndicator) bindings[1], (TextView) bindings[2]);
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
            // Clearing the bit is the whole pass, since neither view takes a bound value here.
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
        // Always returns false, as no fields are registered.
        return false;
    }
}
