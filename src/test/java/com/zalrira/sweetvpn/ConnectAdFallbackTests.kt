/*
 * Two connect flows that differ only in which ad units fail to load. connectWithout adds the given
 * units to LoadAdError.FAILING_UNITS, opens the main screen with VPN consent already in place,
 * activates a profile served over one listening proxy and waits for the result screen. It returns
 * the logged display events. Each flow runs in its own test class.
 */
package com.zalrira.sweetvpn

import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/** Connecting without a rewarded ad: connects with only [failing] ad units failing; gives the shown-ad events. */
private fun connectWithout(vararg failing: String): List<String> = listening().use { proxy ->
    LoadAdError.FAILING_UNITS += failing
    val host = AppHost().bindRemoteService()
    // A null prepare result means VpnService.prepare asks for no consent screen during the
    // connect.
    ShadowVpnService.setPrepareResult(null)
    val screen = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
    host.activateProfile("Sweet VPN", serveProfile(proxy.localPort))
    // The result screen is checked before the events are returned, so the connect must still
    // succeed without the failing ads.
    assertEquals(ResultActivity::class.java.name, host.nextScreen(screen, 40_000).component!!.className)
    ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("sweet_display") }
}

@RunWith(RobolectricTestRunner::class)
class ConnectInterstitialTest {
    @Test
    fun showsTheInterstitialWhenNoRewardedAdIsLoaded() {
        // Only the rewarded unit fails, so the interstitial displayed at MainInt has to take its
        // place.
        assertTrue(connectWithout("YOUR_REWARDED_AD_UNIT_ID").any { "place=MainInt" in it })
    }
}

@RunWith(RobolectricTestRunner::class)
class ConnectNoAdTest {
    @Test
    fun opensTheResultWithoutAnAdWhenNoneIsLoaded() {
        // With the rewarded, interstitial and native units all failing, no display event may be
        // logged at all.
        assertEquals(emptyList<String>(), connectWithout("YOUR_REWARDED_AD_UNIT_ID", "YOUR_INTERSTITIAL_AD_UNIT_ID", "YOUR_NATIVE_AD_UNIT_ID"))
    }
}
