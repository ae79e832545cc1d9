/*
 * Declares the data-binding contract for a layout holding an activity bar and a native ad card.
 * The two views come in through the constructor. The selected flag, title and model are plain
 * fields that the abstract setters fill and the implementation reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrira.design.view.ActivityBarLayout;
import com.zalrira.design.view.NativeAdCard;

import app.ProxyViewModel;

public abstract class AdCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ActivityBarLayout activityBarLayout;
    public final NativeAdCard card;
    public ProxyViewModel state;
    public boolean selected;
    public String title;

    public AdCardBinding(Object bindingComponent, View view, int localFieldCount, ActivityBarLayout activityBarLayout, NativeAdCard cardView) {
        super(bindingComponent, view, localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.card = cardView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setTitle(String title);

    public abstract void setState(ProxyViewModel state);
}
