/*
 * Puts the main process into a connected state, then re-runs the application's onCreate under a
 * :remote process name. That run must broadcast ACTION_PROCESS_CREATED, which the result screen
 * and the tile take as disconnected. It must also leave the activity listener and the default
 * notification channel unset.
 */
package com.zalrira.sweetvpn

import android.app.NotificationManager
import android.content.Intent
import android.service.quicksettings.Tile
import constants.BroadcastActions
import lifecycle.ActivityTracker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import util.sendBroadcastSelf

/** A process other than the main one only announces itself; the app's receiver and the tile take it as disconnected. */
@RunWith(RobolectricTestRunner::class)
class OtherProcessTest {
    @Test
    fun anotherProcessOnlyAnnouncesItself() {
        val host = AppHost().bindRemoteService()
        val screen = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        val tile = Robolectric.buildService(SweetTileService::class.java).create().get()
        tile.onStartListening()
        // The started broadcast is sent only after a receiver for it is registered, since an
        // earlier send would reach no one.
        host.until { shadowOf(host.app).hasReceiverForIntent(Intent(BroadcastActions.ACTION_STARTED)) }
        host.app.sendBroadcastSelf(Intent(BroadcastActions.ACTION_STARTED))
        host.until { screen.isVpnActive() && tile.qsTile.state == Tile.STATE_ACTIVE }

        val notifications = host.app.getSystemService(NotificationManager::class.java)
        // The channel and the listener are cleared first, so their absence afterwards shows the
        // second onCreate did not recreate them.
        notifications.deleteNotificationChannel("default")
        ActivityTracker.listener = null
        ShadowApplication.setProcessName(host.app.packageName + ":remote")
        host.app.onCreate()
        // The newest broadcast of all must be the process announcement.
        assertEquals(BroadcastActions.ACTION_PROCESS_CREATED, shadowOf(host.app).broadcastIntents.last().action)
        host.until { !screen.isVpnActive() && tile.qsTile.state == Tile.STATE_INACTIVE }
        assertNull(ActivityTracker.listener)
        assertNull(notifications.getNotificationChannel("default"))
    }
}
