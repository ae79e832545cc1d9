/*
 * Moves the tab indicator by fading rather than sliding. For the first half of the offset it sits
 * under the start tab and fades out, and for the second half it sits under the end tab and fades
 * in.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class FadeSlideTabIndicator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout tabs, View startTitle, View endTitle, float f, Drawable drawable) {
        final RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, f < .5 ? startTitle : endTitle);
        // The five-argument lerp maps f within a sub-range. For example, f = 0.25 gives alpha 0.5,
        // which becomes 127. At f = 0.5 the second branch yields 0, so the indicator is invisible
        // at the midpoint.
        final float alpha = f < .5 ? AnimationUtils.lerp(1f, 0f, 0f, .5f, f) : AnimationUtils.lerp(0f, 1f, .5f, 1f, f);

        // Only left and right change; top and bottom are kept from the drawable's current bounds.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        drawable.setAlpha((int) (alpha * 255f));
    }
}
