/*
 * Declares the binding for a card with a native ad view. The card comes from the constructor. The
 * loading flag, title and traffic-fetcher model are fields that the abstract setters fill for the
 * implementation to read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrira.design.view.NativeAdCard;

import app.TrafficFetcher;

public abstract class NativeAdCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final NativeAdCard card;
    public TrafficFetcher state;
    public boolean loading;
    public String title;

    public NativeAdCardBinding(Object bindingComponent, View view, int localFieldCount, NativeAdCard nativeAdCard) {
        super(bindingComponent, view, localFieldCount);
        this.card = nativeAdCard;
    }

    public abstract void setCompact(boolean compact);

    public abstract void setLoading(boolean loading);

    public abstract void setState(TrafficFetcher trafficFetcher);

    public abstract void setTitle(String title);
}
