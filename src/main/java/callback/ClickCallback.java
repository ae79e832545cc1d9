/*
 * A click listener that forwards the view and a fixed source id to Listener; the default handler
 * acts only when the listener is a NativeAdCardBinding with a state, passing the id to that
 * state's onClick.
 */
package callback;

import android.view.View;

import app.ui.binding.NativeAdCardBinding;

public final class ClickCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(sourceId, v);
    }

    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, View v) {
            if (this instanceof NativeAdCardBinding) {
                NativeAdCardBinding binding = (NativeAdCardBinding) this;
                if (binding.state != null) {
                    binding.state.onClick(sourceId);
                }
            }
        }
    }
}
