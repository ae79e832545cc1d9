/*
 * Groups the shared ProxyStyle with one view pool that holders can share. ProxyViewHolder pairs an
 * item's root view with a nested RecyclerView.
 */
package app.proxylist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the shared style and a single RecycledViewPool created once per adapter.
 */
public final class ProxyAdapter {

    public final ProxyStyle style;

    public final RecyclerView.RecycledViewPool recycledViewPool;

    public ProxyAdapter(ProxyStyle config) {
        style = config;

        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * The layout goes to super as itemView and is also kept as rootView, so both refer to the same
     * view.
     */
    public static final class ProxyViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final View rootView;

        public ProxyViewHolder(RecyclerView recyclerView, View layout) {
            super(layout);
            this.recyclerView = recyclerView;
            rootView = layout;
        }
    }
}
