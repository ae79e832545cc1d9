// Shim for androidx.core.graphics.ColorUtils (R8-renamed): e = setAlphaComponent.
package d0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
   public static int e(int color, int alpha) {
      return ColorUtils.setAlphaComponent(color, alpha);
   }
}
