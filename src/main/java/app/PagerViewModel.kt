/*
 * Shows proxy groups as swipeable pages with one tab per group name; each page is a two-column
 * grid of text rows, one per proxy. setGroups rebuilds the pager adapter and tab mediator from a
 * group map, and a row click queues a Select of group and proxy name in requests. Two maps outlive
 * the adapters: one ProxyNode per group holds the group's current selection, and one ProxyItem per
 * group and proxy keeps a row's colour state across rebinds and new group data. paint redraws a
 * row on each frame until its colour settles.
 */
package app

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proxylist.ProxyAdapter
import app.proxylist.ProxyItem
import app.proxylist.ProxySpanSizeLookup
import app.proxylist.ProxyStyle
import app.ui.binding.MainPagerBinding
import app.ui.binding.MainPagerBindingImpl
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrira.sweet.core.model.ProxyGroup
import com.zalrira.sweetvpn.R
import kotlinx.coroutines.channels.Channel
import nodes.ProxyNode

class PagerViewModel(context: Context) : BaseViewModel(context) {
    /**
     * Group name and proxy name of a clicked row, sent through requests.
     */
    data class Select(val group: String, val name: String)

    val binding: MainPagerBinding =
        MainPagerBindingImpl(null, inflate(R.layout.design_proxy)).also { it.setViewModel(this) }

    override val root: View
        get() = binding.root

    /**
     * Unbounded, so row clicks never wait for a consumer.
     */
    val requests = Channel<Select>(Channel.UNLIMITED)

    private val adapter = ProxyAdapter(ProxyStyle(context, false))
    private var mediator: TabLayoutMediator? = null
    /**
     * One ProxyNode per group name, shared by every RowAdapter for that group; its id is set to
     * the group's now value each time such an adapter is built.
     */
    private val parents = HashMap<String, ProxyNode>()
    /**
     * Row state keyed by group name and proxy name; this class only adds or replaces entries and
     * never removes them.
     */
    private val items = HashMap<Pair<String, String>, ProxyItem>()

    fun setGroups(groups: Map<String, ProxyGroup>) {
        val names = groups.keys.toList()
        // Read before the adapter is swapped so the same page index can be restored below.
        val current = binding.viewPager.currentItem
        binding.titleText.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        // The old mediator is detached first so it stops listening to the pager and the adapter it
        // was attached with.
        mediator?.detach()
        binding.viewPager.adapter = PageAdapter(names, groups)
        // Tab titles come from the same names list the adapter pages by, so tab i and page i show
        // the same group.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = names[i] }
            .also { it.attach() }
        // The page is restored only if that index still exists: with 3 groups before and 2 now, a
        // saved index 2 is dropped, and with no groups nothing is restored.
        if (current < names.size) binding.viewPager.setCurrentItem(current, false)
    }

    /**
     * Each page is its own RecyclerView; a group's rows are attached at bind time, so a recycled
     * page gets a fresh RowAdapter.
     */
    private inner class PageAdapter(
        private val names: List<String>,
        private val groups: Map<String, ProxyGroup>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = names.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val recycler = RecyclerView(context)
            recycler.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Two columns, with span sizes taken from ProxySpanSizeLookup over the shared
            // ProxyAdapter.
            recycler.layoutManager = GridLayoutManager(context, 2).apply { spanSizeLookup = ProxySpanSizeLookup(adapter) }
            // All pages share the ProxyAdapter's view pool, so row holders can move between pages.
            recycler.setRecycledViewPool(adapter.recycledViewPool)
            // The style keeps padding as a float and toInt drops the fraction, so 12.7 px becomes
            // 12.
            val padding = adapter.style.layoutPadding.toInt()
            recycler.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(recycler) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getValue cannot miss here because names are the keys of the same groups map.
            val name = names[position]
            (holder.itemView as RecyclerView).adapter = RowAdapter(name, groups.getValue(name))
        }
    }

    private inner class RowAdapter(
        private val group: String,
        private val proxyGroup: ProxyGroup,
    ) : RecyclerView.Adapter<ProxyAdapter.ProxyViewHolder>() {
        /**
         * Built once per RowAdapter, that is once per page bind, so the shared node holds the
         * group's now value before any row of this adapter binds.
         */
        private val selected = parents.getOrPut(group) { ProxyNode(proxyGroup.now) }.also { it.id = proxyGroup.now }

        override fun getItemCount() = proxyGroup.proxies.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyAdapter.ProxyViewHolder {
            val style = adapter.style
            val padding = style.contentPadding.toInt()
            val text = TextView(context)
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)
            text.setPadding(padding, padding, padding, padding)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(style.textMargin, style.textMargin, style.textMargin, style.textMargin) }
            return ProxyAdapter.ProxyViewHolder(parent as RecyclerView, text)
        }

        override fun onBindViewHolder(holder: ProxyAdapter.ProxyViewHolder, position: Int) {
            val proxy = proxyGroup.proxies[position]
            val key = group to proxy.name
            // The previous item for this row, if any; its delay decides below whether it is
            // reused.
            val kept = items[key]
            // A kept row goes on from its colour, its steps measured from this bind; a new delay needs a new item, started from that colour.
            val item = kept?.takeIf { it.proxy.delay == proxy.delay }?.also { it.lastUpdateTime = System.currentTimeMillis() }
                ?: ProxyItem(adapter.style, proxy, selected, null).also { items[key] = it; if (kept != null) it.currentColor = kept.currentColor }
            val text = holder.rootView as TextView
            // The tag records which item this view shows; paint's frame callbacks compare against
            // it.
            text.tag = item
            // first is true only for a key never bound before; an item that replaces an older one
            // gets false even though it is new.
            paint(text, item, kept == null)
            // trySend does not suspend, so the handler runs straight on the main thread.
            text.setOnClickListener { requests.trySend(Select(group, proxy.name)) }
        }
    }

    // Sets the row's colours again on each animation frame while its background still moves.
    private fun paint(text: TextView, item: ProxyItem, first: Boolean) {
        // updateState is called before drawing, and its result decides whether another frame is
        // scheduled.
        val moving = item.updateState(first)
        text.text = item.nameText + "  " + item.numberText
        text.setBackgroundColor(item.currentColor)
        text.setTextColor(item.targetColor)
        // The callback repaints only while the view still shows this item; once the view is
        // rebound, its tag differs and this loop ends.
        if (moving) text.postOnAnimation { if (text.tag === item) paint(text, item, false) }
    }
}
