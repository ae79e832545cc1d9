/*
 * Static helpers that turn window insets into view padding: an inset maps one to one to padding,
 * and each setter replaces one horizontal side while keeping the other three.
 */
package adapters;

import android.view.View;

public final class InsetAdapters {
    public static int insetToPadding(int inset) {
        return inset;
    }

    public static void setLeftInset(View view, int px) {
        view.setPadding(px, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setRightInset(View view, int px) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), px, view.getPaddingBottom());
    }
}
