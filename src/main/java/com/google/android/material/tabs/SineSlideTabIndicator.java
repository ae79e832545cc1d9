/*
 * Slides the tab indicator between two tabs, moving its two edges on different sine curves so that
 * it stretches and then contracts. The edge on the side the indicator is heading toward uses sine
 * ease-out and leads. The trailing edge uses easeInSine and lags. Both curves run from 0 at f = 0
 * to 1 at f = 1, so the indicator starts and ends exactly on a tab.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class SineSlideTabIndicator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout tabs, View startTitle, View endTitle, float f, Drawable drawable) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, startTitle);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, endTitle);
        float leftF;
        float rightF;
        // When the lefts are equal, the else branch is taken. At f = 0.5 the leading edge is at
        // about 0.707 of its travel and the trailing edge at about 0.293.
        if (startBounds.left < endBounds.left) {
            leftF = easeInSine(f);
            rightF = (float) Math.sin((f * Math.PI) / 2);
        } else {
            leftF = (float) Math.sin((f * Math.PI) / 2);
            rightF = easeInSine(f);
        }

        drawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, leftF),
                drawable.getBounds().top, AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, rightF),
                drawable.getBounds().bottom);

    }

    /**
     * Returns 1 - cos(x·π/2), which rises slowly at first; for example, x = 0.5 gives about 0.293.
     */
    public static float easeInSine(float x) {
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }

}
