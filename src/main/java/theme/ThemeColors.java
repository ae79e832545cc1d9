/*
 * Resolves a theme attribute to a colour int.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeColors {
    public static int resolveColor(Context context, int attr) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attr, tv, true);
        // A reference attribute goes through its resource id; an inline colour has resourceId 0
        // and its value in data.
        return tv.resourceId != 0 ? ContextCompat.getColor(context, tv.resourceId) : tv.data;
    }
}
