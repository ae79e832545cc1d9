/*
 * View model of the main screen that turns connection state into one status line and a loading
 * flag on its binding, and turns clicks into ToggleVpn or OpenThird requests. Each suspending
 * setter changes one field on the main thread and then redraws, so the fields are changed only
 * there and each change is followed by a render.
 */
package app

import android.content.Context
import android.view.View
import android.widget.Toast
import app.ui.binding.NativeAdCardBinding
import app.ui.binding.NativeAdCardBindingImpl
import com.zalrira.sweet.core.model.TunnelState
import com.zalrira.sweet.service.model.Profile
import com.zalrira.sweetvpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import ui.ToastDuration
import java.util.Locale
import java.util.concurrent.TimeUnit

class TrafficFetcher(context: Context) : BaseViewModel(context) {
    enum class Request { ToggleVpn, OpenThird }

    val binding: NativeAdCardBinding =
        NativeAdCardBindingImpl(null, inflate(R.layout.design_main)).also { it.setState(this) }

    override val root: View
        get() = binding.root

    val requests = Channel<Request>(Channel.UNLIMITED)

    private var active = false
    private var connecting = false
    private var traffic = 0L
    private var provider = ""
    private var state: TunnelState? = null
    private var providersEmpty = false
    private var profile: Profile? = null

    /**
     * Source ids come from ClickCallback: 1 sends OpenThird, 2 and 3 both send ToggleVpn, and any
     * other id is ignored.
     */
    fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> requests.trySend(Request.OpenThird)
            2, 3 -> requests.trySend(Request.ToggleVpn)
        }
    }

    suspend fun setActive(active: Boolean) = update { this.active = active }

    suspend fun setTraffic(traffic: Long) = update { this.traffic = traffic }

    suspend fun setProvider(provider: String) = update { this.provider = provider }

    suspend fun setState(state: TunnelState) = update { this.state = state }

    suspend fun setProvidersEmpty(empty: Boolean) = update { this.providersEmpty = empty }

    suspend fun setActiveProfile(profile: Profile?) = update { this.profile = profile }

    /**
     * The connecting flag is set while block runs and cleared in finally, so a block that throws
     * does not leave it set.
     */
    suspend fun runConnecting(block: suspend () -> Unit) {
        update { connecting = true }
        try {
            block()
        } finally {
            update { connecting = false }
        }
    }

    fun showError(message: String, duration: ToastDuration) {
        val length = if (duration == ToastDuration.Long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(context, message, length).show()
    }

    /**
     * The change and the redraw run in one Main dispatch, so no render sees a half-applied change
     * and the binding is touched only on the main thread.
     */
    private suspend fun update(change: () -> Unit) {
        withContext(Dispatchers.Main) {
            change()
            render()
        }
    }

    private fun render() {
        val parts = mutableListOf<String>()
        profile?.name?.let { parts.add(it) }
        parts.add(provider)
        state?.let { parts.add(it.mode.name) }
        // Elapsed time is shown only while active; traffic is read as milliseconds, so 3725000
        // becomes 3725 s and prints as 1:02:05.
        if (active) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(traffic)
            parts.add(String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
        }
        if (connecting) parts.add(context.getString(R.string.connecting))
        if (providersEmpty) parts.add(context.getString(R.string.no_providers))
        // The binding's loading flag is true while active or while connecting.
        binding.setLoading(active || connecting)
        // Empty parts are dropped before joining, so with profile "A", an empty provider and no
        // state or flags the title is just "A", with no stray separator.
        binding.setTitle(parts.filter { it.isNotEmpty() }.joinToString(" · "))
    }
}
