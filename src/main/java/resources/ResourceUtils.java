/*
 * Thin helpers over a Context: a dimension in pixels, a float with a lower bound, and the layout
 * inflater.
 */
package resources;

import android.content.Context;
import android.view.LayoutInflater;

public final class ResourceUtils {
    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static float atLeast(float value, float min) {
        // For example, atLeast(2.5f, 4f) gives 4f, and atLeast(6f, 4f) gives 6f.
        return Math.max(value, min);
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
