/*
 * Sets a TextView's text, treating null as empty and skipping the call when the text already
 * matches by content.
 */
package adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextAdapters {
    public static void setText(TextView view, CharSequence text) {
        CharSequence value = text == null ? "" : text;
        if (!TextUtils.equals(view.getText(), value)) {
            view.setText(value);
        }
    }
}
