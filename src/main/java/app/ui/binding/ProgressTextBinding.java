/*
 * Declares the binding for a layout with a linear progress indicator and a text view, both handed
 * in by the constructor; it has no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressTextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinearProgressIndicator progressIndicator;
    public final TextView text;

    public ProgressTextBinding(Object bindingComponent, View view, int localFieldCount, LinearProgressIndicator linearProgressIndicator, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.progressIndicator = linearProgressIndicator;
        this.text = textView;
    }
}
