package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrira.design.view.NativeAdCard;

import app.TrafficFetcher;

public abstract class NativeAdCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final NativeAdCard card;
    public TrafficFetcher state;
    /**
     * Written by setLoading in the Impl. True shows the title, icon, secondary image and secondary
     * button, and hides the primary ones.
     */
    public boolean selected;
    public String title;

    public NativeAdCardBinding(Object obj, View view, int i, NativeAdCard nativeAdCard) {
        super(obj, view, i);
        this.card = nativeAdCard;
    }

    public abstract void setCompact(boolean z);

    public abstract void setLoading(boolean z);

    public abstract void setState(TrafficFetcher trafficFetcher);

    public abstract void setTitle(String str);
}
