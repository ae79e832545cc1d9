/*
 * Runs one session per service instance. onStartCommand launches serve once; serve needs an
 * active, imported profile, feeds its configuration file to Bridge, publishes the profile name and
 * waits for CloseModule's first event. onDestroy cancels the coroutines and resets the core. Only
 * if serve got past loading does it also clear the name and broadcast stopped.
 */
package com.zalrira.sweet.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalrira.sweet.core.bridge.Bridge
import com.zalrira.sweetvpn.R
import constants.BroadcastActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import service.modules.AppListCacheModule
import service.modules.CloseModule
import util.sendBroadcastSelf

/**
 * Loads the active profile into the core, runs the modules until a close request and broadcasts
 * started/stopped. The core stand-in consumes no TUN, so no interface is established.
 */
class SweetVpnService : VpnService(), CoroutineScope by MainScope() {
    /**
     * Set on the first start command so later commands to the same instance do not start a second
     * serve.
     */
    private var running = false
    /**
     * True once loading succeeded, so a failed load never sends a stopped broadcast without a
     * started one.
     */
    private var started = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!running) {
            running = true
            launch { serve() }
        }
        // If the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY
    }

    private suspend fun serve() {
        val profile = ProfileManager(this).getCurrentProfile()
        // An active profile that was never downloaded has no configuration to load, so the service
        // stops at once.
        if (profile == null || !profile.imported) {
            Log.w("Sweet", "No imported active profile", null)
            stopSelf()
            return
        }
        try {
            // A missing file or an exception from the core ends the service before anything is
            // published.
            Bridge.nativeLoad(ProfileManager.configFile(this, profile.uuid).readText())
        } catch (e: Exception) {
            Log.w("Sweet", "Load profile: $e", e)
            stopSelf()
            return
        }
        started = true
        currentProfile = profile.name
        startForeground(NOTIFICATION_ID, notification(profile.name))

        // Started undispatched so their receivers are registered before "started" goes out.
        val close = CloseModule(this)
        launch(start = CoroutineStart.UNDISPATCHED) { AppListCacheModule(this@SweetVpnService).execute() }
        launch(start = CoroutineStart.UNDISPATCHED) { close.execute() }

        sendBroadcastSelf(Intent(BroadcastActions.ACTION_SERVICE_STARTED))
        sendBroadcastSelf(Intent(BroadcastActions.ACTION_PROFILE_LOADED))

        // Suspends until CloseModule reports its first event; the service then stops itself.
        close.events.receive()
        stopSelf()
    }

    private fun notification(profileName: String): Notification =
        NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_logo_service)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(profileName)
            .setOngoing(true)
            .build()

    override fun onDestroy() {
        // Cancelling the scope ends serve and both modules, whose execute() then unregisters their
        // receivers.
        cancel()
        Bridge.nativeReset()
        if (started) {
            currentProfile = null
            sendBroadcastSelf(Intent(BroadcastActions.ACTION_SERVICE_STOPPED))
        }
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 1

        /**
         * Volatile so readers on other threads, such as StatusProvider.call, see the latest
         * main-thread write.
         */
        @Volatile
        @JvmStatic
        var currentProfile: String? = null

        /**
         * The VPN consent Intent when the user has not granted it yet; else starts the service and
         * returns null.
         */
        @JvmStatic
        fun start(ctx: Context): Intent? = VpnService.prepare(ctx) ?: run {
            // startForegroundService obliges the service to call startForeground; serve does so
            // only after the profile has loaded.
            ContextCompat.startForegroundService(ctx, Intent(ctx, SweetVpnService::class.java))
            null
        }
    }
}
