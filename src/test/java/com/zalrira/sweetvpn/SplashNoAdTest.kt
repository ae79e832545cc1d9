package com.zalrira.sweetvpn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4 without an ad: the reward ad fails to load, so the splash goes on to the main screen at 5 s. */
@RunWith(RobolectricTestRunner::class)
class SplashNoAdTest {
    @Test
    fun goesOnAtFiveSecondsWhenTheRewardAdFails() {
        c4.l_2.FAILING_UNITS.add("*")
        val host = AppHost().bindRemoteService()
        serveProfile(listening().localPort)
        val (next, progress, ms) = host.runSplash()
        assertEquals(SecondActivity::class.java.name, next.component!!.className)
        assertTrue("left at $progress% after $ms ms", progress >= 25 && ms < 12_000)
        assertTrue(analytics("sweet_reward").isEmpty())
    }
}
