/*
 * Declares the binding for a pager screen. The constructor supplies an activity bar, a title text,
 * a ViewPager2 and a TabLayout. A pager model is set through setViewModel and read by the
 * implementation when it applies window insets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrira.design.view.ActivityBarLayout;

import app.PagerViewModel;

public abstract class MainPagerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ActivityBarLayout activityBarLayout;
    /**
     * Written only by setViewModel; when null, the insets fall back to zero.
     */
    public PagerViewModel state;

    public final TextView titleText;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public MainPagerBinding(Object bindingComponent, View view, int localFieldCount, ActivityBarLayout activityBarLayout, TextView textView, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(bindingComponent, view, localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.titleText = textView;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(PagerViewModel viewmodel);
}
