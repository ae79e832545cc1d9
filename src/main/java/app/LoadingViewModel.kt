/*
 * View model of the loading screen: it inflates the loading layout, binds itself as that layout's
 * state, queues reward requests and runs background work through perform.
 */
package app

import android.content.Context
import android.util.Log
import android.view.View
import app.ui.binding.ProgressOnlyBinding
import app.ui.binding.ProgressOnlyBindingImpl
import com.zalrira.sweetvpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class LoadingViewModel(context: Context) : BaseViewModel(context) {
    enum class Event { RewardRequested }

    val binding: ProgressOnlyBinding =
        ProgressOnlyBindingImpl(null, inflate(R.layout.design_loading)).also { it.setState(this) }

    override val root: View
        get() = binding.root

    /**
     * Unlimited capacity, so trySend from a click never fails for being full.
     */
    val requests = Channel<Event>(Channel.UNLIMITED)

    /**
     * A failure is logged and dropped: an unreachable host must not end the splash.
     */
    suspend fun perform(block: suspend () -> Unit) {
        // The block runs on the IO dispatcher while the caller suspends until it ends.
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine still stops; only other
                // exceptions are logged.
                throw e
            } catch (e: Exception) {
                Log.w("Sweet", "Load profile: $e", e)
            }
        }
    }
}
