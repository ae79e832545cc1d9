/*
 * Gives a service-side task a lifetime. Subclasses implement run, subscribe through
 * receiveBroadcast and report results with sendEvent. execute wraps run so that, however it ends,
 * every receiver recorded here is unregistered and the events channel is closed. Readers then stop
 * receiving once its buffer is drained.
 */
package com.zalrira.sweet.service.clash.module

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import constants.Permissions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class Module<E>(val service: Service) {
    /**
     * Unlimited, so sendEvent never suspends the module on a slow reader.
     */
    private val eventChannel = Channel<E>(Channel.UNLIMITED)
    private val receivers = mutableListOf<BroadcastReceiver>()

    val events: ReceiveChannel<E>
        get() = eventChannel

    abstract suspend fun run()

    protected suspend fun sendEvent(event: E) {
        eventChannel.send(event)
    }

    /**
     * Registers a receiver for the filter [configure] builds. With [requireSelf] only senders holding
     * the app's broadcast permission reach it. [capacity] -1 keeps only the newest intent.
     */
    protected fun receiveBroadcast(
        requireSelf: Boolean = true,
        capacity: Int = Channel.UNLIMITED,
        configure: IntentFilter.() -> Unit,
    ): ReceiveChannel<Intent> {
        val channel = Channel<Intent>(capacity)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // onReceive cannot suspend, so trySend is used; with a fixed bounded capacity, an
                // intent that does not fit is dropped.
                if (intent != null) channel.trySend(intent)
            }
        }
        // Without requireSelf the receiver is exported with no permission, so any sender can reach
        // it.
        ContextCompat.registerReceiver(
            service,
            receiver,
            IntentFilter().apply(configure),
            if (requireSelf) Permissions.BROADCAST_PERMISSION else null,
            null,
            if (requireSelf) ContextCompat.RECEIVER_NOT_EXPORTED else ContextCompat.RECEIVER_EXPORTED,
        )
        // Only receivers recorded before execute's finally block runs are unregistered, so
        // registration belongs inside run.
        synchronized(receivers) { receivers.add(receiver) }
        return channel
    }

    suspend fun execute() {
        try {
            run()
        } finally {
            synchronized(receivers) {
                receivers.forEach { service.unregisterReceiver(it) }
                receivers.clear()
            }
            eventChannel.close()
        }
    }
}
