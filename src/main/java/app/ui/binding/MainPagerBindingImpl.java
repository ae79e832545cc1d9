/*
 * Applies the pager model's window insets to the screen: the top inset becomes the activity bar's
 * top padding, while left and right go to the root layout. setViewModel and changes on the
 * observed insets state each OR a bit into dirtyFlags and request a rebind. executeBindings
 * snapshots the bits under the lock, and since its mask covers all four bits, any of them reruns
 * the inset step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrira.design.view.ActivityBarLayout;

import adapters.InsetAdapters;
import app.BaseViewModel;
import app.PagerViewModel;
import app.ViewIds;
import insets.InsetValues;
import insets.WindowInsetsState;
import tags.TagKeys;

public class MainPagerBindingImpl extends MainPagerBinding {
    public static final SparseIntArray mainIds = new SparseIntArray();
    /**
     * Bits: 1 = insets property 0, 2 = new model, 4 = insets property 2, 8 = full invalidate; the
     * 0xf mask in executeBindings is their union.
     */
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;

    static {
        // Slots 2 to 4 are found by these ids and cast to the title text, pager and tab layout;
        // slot 0 is the root and slot 1 the bar.
        mainIds.put(ViewIds.empty_view, 2);
        mainIds.put(ViewIds.pages_view, 3);
        mainIds.put(ViewIds.tab_layout_view, 4);
    }

    public MainPagerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, mainIds));
    }

    // Receives the views found once by the layout id mapping
    private MainPagerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ActivityBarLayout) bindings[1], (TextView) bindings[2], (ViewPager2) bindings[3], (TabLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.activityBarLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        synchronized (this) {
            // Bit 8 starts the first pass, so insets are applied even before any model is set.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so bits set during the pass are kept
            // for the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.state;
        int top = 0;
        long insetsDirty = dirty & 0xfL;
        int left;
        int right;
        if (insetsDirty != 0L) {
            InsetValues values = null;
            WindowInsetsState insetsState;
            if (viewModel != null) {
                insetsState = viewModel.windowInsets;
            } else {
                insetsState = null;
            }
            // Moves the slot 0 listener to the current model's insets state. With a null model or
            // null values, left, right and top all stay 0.
            updateRegistration(0, insetsState);
            if (insetsState != null) {
                values = insetsState.values;
            }
            if (values != null) {
                right = values.right;
                left = values.left;
                top = values.top;
            } else {
                right = 0;
                left = 0;
            }
        } else {
            right = 0;
            left = 0;
        }
        if (insetsDirty != 0L) {
            View barView = this.activityBarLayout;
            int topPadding = InsetAdapters.insetToPadding(top);
            // Only the top padding changes; the bar's other paddings are reread and kept.
            barView.setPadding(barView.getPaddingLeft(), topPadding, barView.getPaddingRight(), barView.getPaddingBottom());
            InsetAdapters.setLeftInset(this.rootLayout, left);
            InsetAdapters.setRightInset(this.rootLayout, right);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Property id 0 sets bit 1 and id 2 sets bit 4. Returning true makes the base class
        // schedule a rebind; other ids and slots return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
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
    public void setViewModel(PagerViewModel viewmodel) {
        this.state = viewmodel;
        synchronized (this) {
            // Bit 2 on its own still falls in 0xf, so a new model reruns the inset step and
            // re-registers slot 0.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
