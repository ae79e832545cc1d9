/*
 * Observable holder of the current insets that notifies data binding only when a different value
 * arrives.
 */
package insets;

import androidx.databinding.BaseObservable;

public final class WindowInsetsState extends BaseObservable {
    public InsetValues values = new InsetValues(0, 0, 0, 0);

    public void update(InsetValues v) {
        // Equal insets return early, so bound views are not refreshed for a repeat.
        if (v.equals(values)) {
            return;
        }
        values = v;
        notifyPropertyChanged(2);
    }
}
