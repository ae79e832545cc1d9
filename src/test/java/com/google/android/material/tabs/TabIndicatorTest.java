/*
 * Drives the two tab indicator interpolators against a real TabLayout with full-width indicators,
 * moving between a tab spanning 0..100 and one spanning 100..300. It reads back the drawable's
 * bounds and alpha as a string. The helper starts every case from a freshly built drawable, so
 * each expected string depends only on the interpolator, the direction and the offset.
 */
package com.google.android.material.tabs;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import com.zalrira.sweetvpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabIndicatorTest {
  private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SweetVpn);
  private final TabLayout tabs = new TabLayout(context);
  private final View narrow = tab(0, 100);
  private final View wide = tab(100, 300);

  private View tab(int left, int right) {
    View view = new View(context);
    view.layout(left, 0, right, 40);
    return view;
  }

  /** Bounds and alpha of the indicator after {@code interpolator} moved it {@code f} of the way from one tab to the other. */
  private String at(TabIndicatorInterpolator interpolator, View from, View to, float f) {
    tabs.setTabIndicatorFullWidth(true);
    GradientDrawable indicator = new GradientDrawable();
    // Every expected result keeps the vertical bounds 36..40, while the horizontal 7..9 is
    // replaced, so the interpolators move only left, right and alpha.
    indicator.setBounds(7, 36, 9, 40);
    interpolator.updateIndicatorForOffset(tabs, from, to, f, indicator);
    Rect b = indicator.getBounds();
    return b.left + ".." + b.right + " " + b.top + ".." + b.bottom + " a" + indicator.getAlpha();
  }

  @Test
  public void fadeSlideJumpsAtHalfWhileFadingOutAndIn() {
    FadeSlideTabIndicator fade = new FadeSlideTabIndicator();
    assertEquals("0..100 36..40 a255", at(fade, narrow, wide, 0f));
    // At a quarter of the way the alpha has fallen halfway, from 255 to 127, while the bounds stay
    // on the first tab until the half point.
    assertEquals("0..100 36..40 a127", at(fade, narrow, wide, .25f));
    assertEquals("100..300 36..40 a0", at(fade, narrow, wide, .5f));
    assertEquals("100..300 36..40 a127", at(fade, narrow, wide, .75f));
    assertEquals("100..300 36..40 a255", at(fade, narrow, wide, 1f));
  }

  @Test
  public void sineSlideLeadingEdgeEasesOutTrailingEdgeEasesIn() {
    SineSlideTabIndicator sine = new SineSlideTabIndicator();
    assertEquals("0..100 36..40 a255", at(sine, narrow, wide, 0f));
    // Moving right, the leading right edge outruns the left one: at .25 right has already reached
    // 177 on its way to 300, while left has only reached 8 on its way to 100.
    assertEquals("8..177 36..40 a255", at(sine, narrow, wide, .25f));
    assertEquals("100..300 36..40 a255", at(sine, narrow, wide, 1f));
    // Moving left the roles swap: the leading left edge has gone from 100 to 62, while the
    // trailing right edge has only gone from 300 to 285.
    assertEquals("62..285 36..40 a255", at(sine, wide, narrow, .25f));
    assertEquals("0..100 36..40 a255", at(sine, wide, narrow, 1f));
  }
}
