/*
 * Gives every position a span of 2 while the adapter's style is selected, and a span of 1
 * otherwise.
 */
package app.proxylist;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ProxySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ProxyAdapter adapter;

    @Override
    public int getSpanSize(int position) {
        return adapter.style.selected ? 2 : 1;
    }

    public ProxySpanSizeLookup(ProxyAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
