/*
 * Drives one SweetTileService, created through Robolectric, with its listening and click callbacks
 * called by hand. A profile is created, synced and started against a local node. The tile is then
 * read after listening starts, clicked while marked unavailable, clicked after updateTile,
 * listened to again and clicked once more. Each expected state and label is waited for through
 * host.until rather than read once.
 */
package com.zalrira.sweetvpn

import android.service.quicksettings.Tile
import com.zalrira.sweet.service.ProfileManager
import com.zalrira.sweet.service.model.Profile
import constants.BroadcastActions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The Quick Settings tile (and the stop from the tile): state, label and icon; a click starts the VPN when inactive, stops it when active. */
@RunWith(RobolectricTestRunner::class)
class SweetTileServiceTest {
    private val host = AppHost()
    /**
     * Only create() is run, so onStartListening, onStopListening and onClick happen just where the
     * test calls them.
     */
    private val tile = Robolectric.buildService(SweetTileService::class.java).create().get()

    /**
     * qsTile.label is a CharSequence, so it is turned into a String before comparing; state and
     * label must match in the same check.
     */
    private fun shows(state: Int, label: String) =
        host.until { tile.qsTile.state == state && tile.qsTile.label.toString() == label }

    @Test
    fun followsTheVpnAndStartsOrStopsItOnClick() = listening().use { node ->
        val url = serveProfile(node.localPort)
        val profiles = ProfileManager(host.app)
        host.await {
            val uuid = profiles.createProfile(Profile.Type.Url, "Tile profile", url)
            profiles.scheduleSync(uuid, "Tile profile", url, 0)
            profiles.startProfile(uuid)
        }
        tile.onStartListening()
        shows(Tile.STATE_INACTIVE, "Sweet VPN")
        assertEquals(R.drawable.ic_logo_service, tile.qsTile.icon.resId)

        ShadowVpnService.setPrepareResult(null) // consent was given in the app before
        // A click on a tile marked unavailable must do nothing: after host.pump(1000) there is no
        // VPN and no stop broadcast was sent.
        tile.qsTile.state = Tile.STATE_UNAVAILABLE
        tile.onClick()
        host.pump(1000)
        assertNull(host.vpn)
        assertFalse(shadowOf(host.app).broadcastIntents.any { it.action == BroadcastActions.ACTION_REQUEST_STOP })

        // After updateTile the click starts the VPN, and the tile turns active while still showing
        // the default label.
        tile.updateTile()
        tile.onClick()
        shows(Tile.STATE_ACTIVE, "Sweet VPN")
        // Only once listening restarts does the label change to the started profile's name.
        tile.onStopListening()
        tile.onStartListening()
        shows(Tile.STATE_ACTIVE, "Tile profile")

        // A click while active stops the VPN and brings back the inactive state with the default
        // label.
        tile.onClick()
        shows(Tile.STATE_INACTIVE, "Sweet VPN")
        assertNull(host.vpn)
    }
}
