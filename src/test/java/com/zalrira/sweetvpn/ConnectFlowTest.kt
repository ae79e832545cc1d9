/*
 * Follows one full connect from the main screen. A profile with one fast proxy, a second listening
 * one and a closed port is activated; the auto-connect must pick a listening node, show ads and
 * open the result screen. The test then checks the live uptime and node in the title, and stops
 * the VPN with the toggle, expecting the disconnected result and the VPN service gone. result()
 * checks a result screen's texts and icons and returns its ad view.
 */
package com.zalrira.sweetvpn

import android.content.Intent
import android.view.ViewGroup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import proxy.ProxySort
import remote.withClash

/** After the start auto-connect picks a fast node, ads run, the result screen opens; live uptime; stop by toggle. */
@RunWith(RobolectricTestRunner::class)
class ConnectFlowTest {
    private val host = AppHost().bindRemoteService()

    private fun result(intent: Intent, connected: Boolean): ViewGroup {
        assertEquals(ResultActivity::class.java.name, intent.component!!.className)
        val view = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get().view
        val text = if (connected) "Connected" else "Disconnected"
        // The texts are set asynchronously, so this polls until both match; the secondary text is
        // the profile name.
        host.until { view.primaryText.text == text && view.secondaryText.text == "Sweet VPN" }
        assertEquals(connected, view.iconView.shown)
        assertEquals(!connected, view.primaryImageView.shown)
        assertTrue(view.card.shown)
        return view.card.adView
    }

    @Test
    fun autoConnectsShowsAdsAndTheResultThenStopsOnToggle() = listening().use { fast ->
        listening().use { other ->
            val closed = listening().apply { close() }.localPort
            ShadowVpnService.setPrepareResult(null) // consent was given before
            val screen = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
            host.activateProfile("Sweet VPN", serveProfile(fast.localPort, other.localPort, closed))
            val resultAd = result(host.nextScreen(screen, 40_000), connected = true)
            assertTrue(resultAd.childCount > 0)
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("sweet_display") && "name=nat" in it.msg && "place=ResultNative" in it.msg })

            val settings = screen.getTrafficFetcher()
            assertEquals("Proxy", settings.group)
            // node-1 and node-2 sit on the two listening ports, and either may be picked.
            assertTrue(settings.node, settings.node == "node-1" || settings.node == "node-2")
            // Reads the core's current selection in group Proxy through the core IPC to confirm
            // the saved node was applied.
            assertEquals(settings.node, host.await { withClash { getProxyGroup("Proxy", ProxySort.Default).now } })
            assertTrue(screen.view.card.adView.childCount > 0)
            assertTrue(rewards().any { "place=ConnectingIntReward" in it })

            // Uptime strings of the same width compare like times, e.g. 0:00:04 > 0:00:03. An
            // empty before lets any uptime that is found pass.
            val uptime = { Regex("\\d+:\\d\\d:\\d\\d").find(screen.view.titleView.text)?.value ?: "" }
            val before = uptime()
            host.until { uptime() > before && settings.node in screen.view.titleView.text }

            screen.view.secondaryButton.performClick()
            result(host.nextScreen(screen), connected = false)
            // host.vpn becomes null once the service has stopped itself and serveStartedServices
            // has destroyed it.
            host.until { host.vpn == null && screen.view.primaryButton.shown }
            assertFalse(screen.isVpnActive())
        }
    }
}
