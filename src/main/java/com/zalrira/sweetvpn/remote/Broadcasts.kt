/*
 * Turns the app's own broadcasts into BaseActivity events and passes each one to every registered
 * observer, keeping a flag of whether the VPN runs. Started sets the flag, stopped and
 * service-recreated clear it, and profile events leave it unchanged.
 */
package com.zalrira.sweetvpn.remote

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalrira.sweetvpn.BaseActivity
import constants.BroadcastActions
import java.util.concurrent.CopyOnWriteArraySet

class Broadcasts(val context: Application) {
    /**
     * True while the VPN service runs a profile.
     */
    @Volatile
    var hasCurrentProfile = false

    /**
     * Copy-on-write, so observers can be added or removed while an event is being delivered;
     * adding the same lambda twice keeps one.
     */
    val observers: MutableSet<(BaseActivity.Event) -> Unit> = CopyOnWriteArraySet()

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Actions not listed below return before any observer is called.
            val event = when (intent?.action) {
                BroadcastActions.ACTION_STARTED -> {
                    hasCurrentProfile = true
                    BaseActivity.Event.VpnStarted
                }
                BroadcastActions.ACTION_STOPPED -> {
                    hasCurrentProfile = false
                    BaseActivity.Event.VpnStopped
                }
                BroadcastActions.ACTION_SERVICE_RECREATED -> {
                    // A recreated service process is taken to run no profile, so the flag is
                    // cleared.
                    hasCurrentProfile = false
                    BaseActivity.Event.ServiceRecreated
                }
                BroadcastActions.ACTION_PROFILE_CHANGED -> BaseActivity.Event.ProfileChanged
                BroadcastActions.ACTION_PROFILE_LOADED -> BaseActivity.Event.ProfileLoaded
                else -> return
            }
            observers.forEach { it(event) }
        }
    }
}
