package com.zalrira.sweetvpn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.withProfile

/** J4: the splash imports the profile from DEFAULT_HOST and opens the main screen through the loaded reward ad. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun importsTheProfileAndOpensTheMainScreenThroughTheRewardAd() {
        val host = AppHost().bindRemoteService()
        val url = serveProfile(listening().localPort)
        val (next, progress) = host.runSplash()
        assertEquals(SecondActivity::class.java.name, next.component!!.className)
        assertTrue("left at $progress%", progress >= 25)
        assertTrue(analytics("sweet_reward").any { "place=LoadingIntReward" in it })

        val active = host.await { withProfile { getCurrentProfile() } }!!
        assertEquals(url, active.source)
        assertEquals("Sweet VPN", active.name)
        assertTrue(active.imported)
    }
}
