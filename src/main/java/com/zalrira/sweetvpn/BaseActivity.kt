/*
 * Base for screens whose logic is one suspending main() launched in onCreate on the activity's
 * main scope. Broadcast-derived events from RemoteManager and the activity's own start and stop go
 * into one unlimited channel that main() reads. onDestroy detaches the observer and cancels
 * main(). Subclasses install their view model with setContentDesign before using design.
 */
package com.zalrira.sweetvpn

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.BaseViewModel
import app.remote.RemoteManager
import app.util.ActivityResultLifecycle
import insets.InsetValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import settings.ProxySettings
import java.util.UUID
import kotlin.coroutines.resume

abstract class BaseActivity<D : BaseViewModel> : AppCompatActivity(), CoroutineScope by MainScope() {
    enum class Event {
        ServiceRecreated,
        ActivityStart,
        ActivityStop,
        VpnStarted,
        VpnStopped,
        ProfileChanged,
        ProfileLoaded,
    }

    /**
     * Unlimited, so the non-suspending trySend calls here never drop an event while main() is
     * busy.
     */
    val events = Channel<Event>(Channel.UNLIMITED)

    var design: D? = null
        private set

    /**
     * Kept as one lambda instance so the same object can be removed from the observer set in
     * onDestroy.
     */
    private val observer: (Event) -> Unit = { events.trySend(it) }

    private val proxySettings by lazy { ProxySettings(this) }

    abstract suspend fun main()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached before main() starts, so events arriving early are queued
        // rather than lost.
        RemoteManager.broadcasts.observers.add(observer)
        launch { main() }
    }

    override fun onStart() {
        super.onStart()
        events.trySend(Event.ActivityStart)
    }

    override fun onStop() {
        super.onStop()
        events.trySend(Event.ActivityStop)
    }

    override fun onDestroy() {
        RemoteManager.broadcasts.observers.remove(observer)
        cancel()
        super.onDestroy()
    }

    fun setContentDesign(d: D) {
        design = d
        setContentView(d.root)
        ViewCompat.setOnApplyWindowInsetsListener(d.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // System bar insets go to the design, and the insets are returned unconsumed so child
            // views still receive them.
            d.windowInsets.update(InsetValues(bars.left, bars.top, bars.right, bars.bottom))
            insets
        }
    }

    /**
     * Reflects the last started or stopped broadcast Broadcasts has seen, not a query of the
     * service.
     */
    fun isVpnActive(): Boolean = RemoteManager.broadcasts.hasCurrentProfile

    fun getTrafficFetcher(): ProxySettings = proxySettings

    suspend fun <I, O> startActivityForResult(contract: ActivityResultContract<I, O>, input: I): O {
        return withContext(Dispatchers.Main) {
            ActivityResultLifecycle().use { owner, start ->
                suspendCancellableCoroutine { c ->
                    activityResultRegistry.register(UUID.randomUUID().toString(), owner, contract) {
                        c.resume(it)
                    }.launch(input)
                    start()
                }
            }
        }
    }
}
