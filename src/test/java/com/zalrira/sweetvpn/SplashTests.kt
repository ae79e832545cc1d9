package com.zalrira.sweetvpn

import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import remote.withProfile

/** The splash imports the profile from DEFAULT_HOST and opens the main screen through the loaded reward ad. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun importsTheProfileAndOpensTheMainScreenThroughTheRewardAd() {
        val host = AppHost().bindRemoteService()
        val url = serveProfile(listening().localPort)
        val (next, progress) = host.runSplash()
        assertEquals(SecondActivity::class.java.name, next.component!!.className)
        assertTrue("left at $progress%", progress >= 25)
        assertTrue(rewards().any { "place=LoadingIntReward" in it })

        val active = host.await { withProfile { getCurrentProfile() } }!!
        assertEquals(url, active.source)
        assertEquals("Sweet VPN", active.name)
        assertTrue(active.imported)
    }
}

/** Runs the splash with every ad unit in [units] until it opens the main screen; gives progress shown and ms taken. */
private fun splashToMainScreenWith(units: MutableSet<String>): Pair<Int, Long> {
    units.add("*")
    val host = AppHost().bindRemoteService()
    serveProfile(listening().localPort)
    val (next, progress, ms) = host.runSplash()
    assertEquals(SecondActivity::class.java.name, next.component!!.className)
    return progress to ms
}

/** The splash without an ad: the reward ad fails to load, so the splash goes on to the main screen at 5 s. */
@RunWith(RobolectricTestRunner::class)
class SplashNoAdTest {
    @Test
    fun goesOnAtFiveSecondsWhenTheRewardAdFails() {
        val (progress, ms) = splashToMainScreenWith(LoadAdError.FAILING_UNITS)
        assertTrue("left at $progress% after $ms ms", progress >= 25 && ms < 12_000)
        assertTrue(rewards().isEmpty())
    }
}

/** The splash with an ad that never answers: the splash goes on at the latest after 16 s. */
@RunWith(RobolectricTestRunner::class)
class SplashSlowAdTest {
    @Test
    fun goesOnAfterSixteenSecondsWhileTheRewardAdIsPending() {
        val (progress, ms) = splashToMainScreenWith(LoadAdError.SILENT_UNITS)
        assertTrue("left at $progress% after $ms ms", progress >= 90 && ms in 15_000..25_000)
    }
}
