/*
 * Declares the binding for a layout whose one exposed view is a FrameLayout, passed in by the
 * constructor; it has no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final FrameLayout frameLayout;

    public FrameBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
