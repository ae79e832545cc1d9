/*
 * Checks that on ResultActivity and ThirdActivity the system-bar insets are split between two
 * views. The first ActivityBarLayout under the design's root gets only the top inset as top
 * padding, and the root gets only the left and right insets. Insets are dispatched twice per
 * screen with different tops, and the bottom inset is expected on neither view.
 */
package com.zalrira.sweetvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.zalrira.design.view.ActivityBarLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsTest {
  /**
   * Renders padding as "left,top,right,bottom" so that a single assertion compares all four
   * values.
   */
  private static String paddings(View v) {
    return v.getPaddingLeft() + "," + v.getPaddingTop() + "," + v.getPaddingRight() + "," + v.getPaddingBottom();
  }

  @Test
  public void barTakesTheTopInsetAndTheRootTheSideInsets() {
    new AppHost().bindRemoteService();
    for (Class<? extends BaseActivity<?>> screen : List.<Class<? extends BaseActivity<?>>>of(ResultActivity.class, ThirdActivity.class)) {
      View root = Robolectric.buildActivity(screen).setup().get().getDesign().getRoot();
      View bar = find(root);
      // The second dispatch checks that padding is replaced, not added: with top 48 after 24 the
      // bar must read 48, not 72.
      for (int top : new int[] {24, 48}) {
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(top / 2, top, top + 1, 30)).build());
        // Idling the main looper runs any work posted while the insets were applied before the
        // paddings are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getSimpleName(), "0," + top + ",0,0", paddings(bar));
        assertEquals(screen.getSimpleName(), top / 2 + ",0," + (top + 1) + ",0", paddings(root));
      }
    }
  }

  /**
   * Returns the first ActivityBarLayout in a depth-first walk, or null when the tree holds none,
   * in which case paddings(bar) fails with a NullPointerException.
   */
  private static View find(View view) {
    if (view instanceof ActivityBarLayout) return view;
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        View found = find(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
