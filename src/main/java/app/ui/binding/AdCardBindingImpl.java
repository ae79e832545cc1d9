/*
 * Binds a selected flag, a title and a proxy view model onto an inflated card layout. Each setter
 * stores its value, ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and reruns only the view updates whose
 * mask they hit. The model's window-insets state is the one observed object, held in local slot 0,
 * so its change callbacks land in onFieldChange and mark the inset block dirty. The constructor
 * sets the full-invalidate bit so the first pass fills every view.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrira.design.view.ActivityBarLayout;
import com.zalrira.design.view.NativeAdCard;

import adapters.InsetAdapters;
import adapters.TextAdapters;
import app.BaseViewModel;
import app.ProxyViewModel;
import app.StringIds;
import app.ViewIds;
import insets.InsetValues;
import insets.WindowInsetsState;
import tags.TagKeys;

public class AdCardBindingImpl extends AdCardBinding {
    /**
     * Maps the ad_view id to slot 6, which the constructor casts to the NativeAdCard.
     */
    public static final SparseIntArray adIds = new SparseIntArray();
    /**
     * Bits: 1 = insets property 0, 2 = title, 4 = selected, 8 = state, 16 = insets property 2, 32
     * = full invalidate. Every read and write of this field takes this object's lock.
     */
    public long dirtyFlags;
    public final ShapeableImageView iconView;
    public final CoordinatorLayout rootLayout;

    public final TextView secondaryText;

    public final ShapeableImageView primaryImageView;

    public final TextView primaryText;

    static {
        adIds.put(ViewIds.ad_view, 6);
    }

    public AdCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 root, 1 activity bar, 2 icon, 3 primary image, 4 primary text, 5
        // secondary text, 6 ad card.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, adIds));
    }

    // Receives the views found once by the layout id mapping
    private AdCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed insets state.
        super(dataBindingComponent, view, 1, (ActivityBarLayout) bindings[1], (NativeAdCard) bindings[6]);
        this.dirtyFlags = -1L;
        this.activityBarLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ShapeableImageView) bindings[2];
        this.iconView.setTag(null);
        this.primaryImageView = (ShapeableImageView) bindings[3];
        this.primaryImageView.setTag(null);
        this.primaryText = (TextView) bindings[4];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[5];
        this.secondaryText.setTag(null);
        // Keys this binding onto the root view so it can be found again from that view.
        view.setTag(TagKeys.dataBinding, this);
        synchronized (this) {
            // Bit 32 is in every mask executeBindings tests (0x24, 0x39, 0x22), so the first pass
            // writes all views.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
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
        // Snapshot and clear happen in one locked step, so a bit set after this triggers another
        // pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        boolean selected = this.selected;
        BaseViewModel viewModel = this.state;
        InsetValues values = null;
        int unselectedVisibility = View.GONE;
        int top = 0;
        // 0x24 is selected (4) or invalidate (32). Example: after setSelected(true) alone, dirty
        // is 4, so this block runs, the icon shows, the primary image hides and primaryText gets
        // proxy_result_connect. Because 4 misses both 0x39 and 0x22, the insets and title are
        // untouched.
        long selectedDirty = dirty & 0x24L;
        int selectedVisibility;
        String resultText;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                long withFirstFlag;
                long secondFlag;
                if (selected) {
                    withFirstFlag = dirty | 0x80L;
                    secondFlag = 512L;
                } else {
                    withFirstFlag = dirty | 0x40L;
                    secondFlag = 256L;
                }
                dirty = withFirstFlag | secondFlag;
            }
            selectedVisibility = selected ? View.VISIBLE : View.GONE;
            boolean unselected = !selected;
            Resources resources;
            int resultId;
            if (selected) {
                resources = this.primaryText.getResources();
                resultId = StringIds.proxy_result_connect;
            } else {
                resources = this.primaryText.getResources();
                resultId = StringIds.proxy_result_disconnect;
            }
            resultText = resources.getString(resultId);
            if ((dirty & 0x24L) != 0L) {
                dirty |= unselected ? 2048L : 1024L;
            }
            if (unselected) {
                unselectedVisibility = View.VISIBLE;
            }
        } else {
            resultText = null;
            selectedVisibility = View.VISIBLE;
            unselectedVisibility = View.VISIBLE;
        }
        // 0x39 is insets properties (1, 16), a new state (8) or invalidate (32).
        long insetsDirty = 0x39L & dirty;
        int left;
        int right;
        if (insetsDirty != 0L) {
            WindowInsetsState insetsState;
            if (viewModel != null) {
                insetsState = viewModel.windowInsets;
            } else {
                insetsState = null;
            }
            // Moves the slot 0 listener to the current model's insets state, so its changes reach
            // onFieldChange. A null model or null values leave left, right and top at 0.
            updateRegistration(0, insetsState);
            if (insetsState != null) {
                values = insetsState.values;
            }
            if (values != null) {
                right = values.right;
                left = values.left;
                top = values.top;
            } else {
                left = 0;
                right = 0;
            }
        } else {
            left = 0;
            right = 0;
        }
        if (insetsDirty != 0L) {
            View barView = this.activityBarLayout;
            int topPadding = InsetAdapters.insetToPadding(top);
            // Only the bar's top padding changes; its other three paddings are reread and kept.
            barView.setPadding(barView.getPaddingLeft(), topPadding, barView.getPaddingRight(), barView.getPaddingBottom());
            InsetAdapters.setLeftInset(this.rootLayout, left);
            InsetAdapters.setRightInset(this.rootLayout, right);
        }
        if ((dirty & 0x24L) != 0L) {
            this.iconView.setVisibility(selectedVisibility);
            this.primaryImageView.setVisibility(unselectedVisibility);
            TextAdapters.setText(this.primaryText, resultText);
        }
        if ((0x22L & dirty) != 0L) {
            TextAdapters.setText(this.secondaryText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the insets state, is observed; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        // Property id 0 sets bit 1 and id 2 sets bit 16, both within 0x39. Returning true makes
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
                this.dirtyFlags |= 16;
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
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        // requestRebind queues executeBindings, so several setters in a row share one pass over
        // their OR'd bits.
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setState(ProxyViewModel proxyViewModel) {
        this.state = proxyViewModel;
        synchronized (this) {
            // Bit 8 reruns only the inset block, which re-registers slot 0 on the new model's
            // insets state.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
