/*
 * Declares the binding for a screen with a linear progress indicator, passed to the constructor,
 * and a loading model set through setState; the implementation reads that model's window insets.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.LoadingViewModel;

public abstract class ProgressOnlyBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public LoadingViewModel state;

    public final LinearProgressIndicator progressIndicator;

    public ProgressOnlyBinding(Object bindingComponent, View view, int localFieldCount, LinearProgressIndicator linearProgressIndicator) {
        super(bindingComponent, view, localFieldCount);
        this.progressIndicator = linearProgressIndicator;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setState(LoadingViewModel state);
}
