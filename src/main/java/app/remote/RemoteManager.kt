/*
 * Keeps the remote service binding and a broadcast receiver in step with the latest connected
 * state sent to connectedState. watch loops forever, taking each state from the conflated channel.
 * A true state binds the service, registers the receiver for five actions and asks the content
 * provider for the current profile, while a false state unbinds. Nothing changes until watch is
 * running, since sends are only stored in the channel.
 */
package app.remote

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import global.AppScope
import app.common.compat.intent
import constants.BroadcastActions
import constants.ProviderInfo
import lifecycle.ActivityTracker
import com.zalrira.sweet.service.RemoteService
import com.zalrira.sweetvpn.remote.Broadcasts
import kotlinx.coroutines.channels.Channel

public object RemoteManager {
    val broadcasts: Broadcasts = Broadcasts(AppScope.application)

    /**
     * The lambda finishes every activity ActivityTracker lists at the time it is called.
     */
    val service: RemoteServiceManager = RemoteServiceManager(AppScope.application) {
        ActivityTracker.activities.forEach { it.finish() }
    }

    /**
     * Sends never suspend, and only the newest unreceived value is kept, so true, false, true sent
     * before watch receives arrive as one true.
     */
    @JvmField val connectedState = Channel<Boolean>(Channel.CONFLATED)

    public suspend fun watch() {
        while (true) {
            // Suspends until a new state arrives. true binds and registers the receiver, and false
            // unbinds and unregisters it.
            val enabled = connectedState.receive()
            // Dropped first, so a true that follows a true (a false between them was conflated)
            // does not register the receiver twice.
            try {
                broadcasts.context.unregisterReceiver(broadcasts.receiver)
            } catch (e: IllegalArgumentException) {
                // not registered
            }
            if (enabled) {
                try {
                    // A failing bind is undone and the give-up callback runs, but receiver
                    // registration below still goes ahead.
                    service.application.bindService(RemoteService::class.intent, service.connection, Context.BIND_AUTO_CREATE)
                } catch (e: Exception) {
                    service.unbind()
                    service.onGiveUp.invoke()
                }

                try {
                    val filter = IntentFilter().apply {
                        addAction(BroadcastActions.ACTION_SERVICE_RECREATED)
                        addAction(BroadcastActions.ACTION_STARTED)
                        addAction(BroadcastActions.ACTION_STOPPED)
                        addAction(BroadcastActions.ACTION_PROFILE_CHANGED)
                        addAction(BroadcastActions.ACTION_PROFILE_LOADED)
                    }
                    broadcasts.context.registerReceiver(broadcasts.receiver, filter)

                    // Ask the provider for the currently selected profile
                    val context: Context = broadcasts.context
                    var name: String? = null
                    try {
                        val uri = Uri.Builder()
                            .scheme("content")
                            .authority(ProviderInfo.AUTHORITY)
                            .build()
                        // A null Bundle, a missing name or a thrown exception all leave name null,
                        // so hasCurrentProfile becomes false.
                        name = context.contentResolver.call(uri, "currentProfile", null, null)?.getString("name")
                    } catch (e: Exception) {
                        Log.w("Sweet", "Query current profile: $e", e)
                    }
                    broadcasts.hasCurrentProfile = name != null
                } catch (e: Exception) {
                    Log.w("Sweet", "Register global receiver: $e", e)
                }
            } else {
                // The receiver was already unregistered above, so false only needs the unbind.
                service.unbind()
            }
        }
    }
}
