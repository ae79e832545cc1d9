/*
 * Robolectric tests of AdsManager and AdManager with AppHost's remote service bound. They drive
 * loads the way the screens do and check per-type LoadState changes, a single pending load per
 * manager, replacement after an hour, which ad type each AdPlace consumes, failure logging and
 * retry, the sixteen-second give-up and shows that cannot happen. Unit ids listed in FAILING_UNITS
 * fail to load, and those in SILENT_UNITS stay loading.
 */
package ads.manager

import ads.manager.AdsManager.LoadState
import android.app.Activity
import android.os.Looper
import app.model.AdPlace
import app.model.AdType
import com.google.android.gms.ads.LoadAdError.FAILING_UNITS
import com.google.android.gms.ads.LoadAdError.SILENT_UNITS
import com.zalrira.sweetvpn.AppHost
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    /**
     * Each test gets a fresh host with the remote service bound and a set-up activity to show
     * full-screen ads in.
     */
    private val host = AppHost().bindRemoteService()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Empties both unit lists after every test, so a failing or silent unit does not carry into
     * the next test.
     */
    @After
    fun loadsSucceedAgain() {
        FAILING_UNITS.clear()
        SILENT_UNITS.clear()
    }

    /**
     * Each loader's ready ad by type, with null where none is loaded; comparing two of these shows
     * which ad a show consumed.
     */
    private fun AdsManager.loaded() = loaders.mapValues { it.value.loadedAd.get() }

    @Test
    fun loadsAsTheScreensCallItThenShows() {
        // Uses the process-wide instance, as the screens do; the other tests build a fresh
        // AdsManager.
        val ads = AdsManager.instance
        ads.loadAdFor(AdType.INTERSTITIAL_REWARD) // FirstActivity
        // Only the requested type starts loading, and the others stay None.
        assertEquals(LoadState.Loading, ads.states[AdType.INTERSTITIAL_REWARD])
        assertEquals(LoadState.None, ads.states[AdType.NATIVE])
        assertTrue(host.pumpUntil({ ads.isLoaded(AdType.INTERSTITIAL_REWARD) }, 5000))

        // After loadAdAllSuspend, every ad type has a loader and every state is Loaded.
        host.awaitAds(ads) // SecondActivity
        assertEquals(AdType.values().toSet(), ads.loaders.keys)
        assertEquals(setOf(LoadState.Loaded), ads.states.values.toSet())

        val reward = ads.loaders.getValue(AdType.INTERSTITIAL_REWARD)
        var finished = false
        // Showing takes the ready ad out at once and starts the next load before the show
        // finishes.
        ads.showAd(activity, null, AdPlace.ConnectingIntReward, AdManager.ShowCallback { finished = true })
        assertNull(reward.loadedAd.get())
        assertNotNull("the next load starts", reward.pendingAd.get())
        assertTrue(host.pumpUntil({ finished }, 5000))
    }

    @Test
    fun adManagerLoadsOneAtATimeAndReleases() {
        val results = mutableListOf<Boolean>()
        val manager = AdManager(AdType.NATIVE) { ok, _ -> results += ok }
        manager.loadAd()
        val first = manager.pendingAd.get()
        // A second loadAd while one is pending keeps the same pending ad instead of starting
        // another.
        manager.loadAd()
        assertSame(first, manager.pendingAd.get())
        assertTrue(host.pumpUntil({ results.isNotEmpty() }, 5000))
        // Pumps a little longer so that a duplicate result would show up; exactly one success is
        // expected.
        host.pump(200)
        assertEquals(listOf(true), results)
        assertSame(first, manager.loadedAd.get())
        // With an ad already ready, loadAd starts nothing.
        manager.loadAd()
        assertNull("a ready ad needs no load", manager.pendingAd.get())

        // Moving the main looper on by 61 minutes puts the ad past an hour old, so the next loadAd
        // replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        manager.loadAd()
        assertNotNull("an expired ad is replaced", manager.pendingAd.get())
        // release empties both slots and unloads the ad it held.
        manager.release()
        assertNull(manager.loadedAd.get())
        assertNull(manager.pendingAd.get())
        assertFalse(first.isLoaded)
    }

    @Test
    fun placesMapToKinds() {
        val ads = AdsManager()
        host.awaitAds(ads)
        // The expected ad type for each AdPlace, in the order of AdPlace.values().
        val kinds = listOf(AdType.INTERSTITIAL_REWARD, AdType.INTERSTITIAL_REWARD, AdType.INTERSTITIAL_REWARD,
            AdType.INTERSTITIAL, AdType.INTERSTITIAL_REWARD, AdType.NATIVE, AdType.NATIVE)
        AdPlace.values().forEachIndexed { i, place ->
            assertTrue(host.pumpUntil({ ads.loaded().values.all { it != null } }, 5000))
            val before = ads.loaded()
            ads.showAd(activity, null, place, null)
            // The only type whose ad object changed must be the place's kind; the place name
            // labels any failure.
            assertEquals(place.name, setOf(kinds[i]), before.filter { it.value !== ads.loaded()[it.key] }.keys)
        }
    }

    @Test
    fun failedLoadIsFailedLoggedAndRetriedAlone() {
        // Only interstitial loads fail, with a no-fill error.
        FAILING_UNITS += "YOUR_INTERSTITIAL_AD_UNIT_ID"
        val ads = AdsManager()
        host.awaitAds(ads)
        assertEquals(LoadState.Failed, ads.states[AdType.INTERSTITIAL])
        assertEquals(LoadState.Loaded, ads.states[AdType.NATIVE])
        // A failed load leaves nothing pending, so it is not retried on its own.
        assertNull(ads.loaders.getValue(AdType.INTERSTITIAL).pendingAd.get())
        // The failure is logged once as sweet_fail, with the short type name and the error
        // message.
        assertEquals(listOf("sweet_fail" to mapOf("name" to "int", "info" to "No fill.")), events())

        FAILING_UNITS.clear()
        val kept = ads.loaded()
        // loadAd reloads only the failed type; the other types keep the same loaded ad objects as
        // before.
        ads.loadAd()
        assertEquals(LoadState.Loading, ads.states[AdType.INTERSTITIAL])
        assertEquals(LoadState.Loaded, ads.states[AdType.INTERSTITIAL_REWARD])
        assertEquals(kept - AdType.INTERSTITIAL, ads.loaded() - AdType.INTERSTITIAL)
        assertTrue(host.pumpUntil({ ads.isLoaded(AdType.INTERSTITIAL) }, 5000))
    }

    @Test
    fun loadAdAllSuspendGivesUpAfterSixteenSeconds() {
        // Native loads never complete, so loadAdAllSuspend has to stop waiting on its own.
        SILENT_UNITS += "YOUR_NATIVE_AD_UNIT_ID"
        val ads = AdsManager()
        val start = System.currentTimeMillis()
        host.awaitAds(ads)
        // At least sixteen seconds of real time pass; the silent type stays Loading while the
        // interstitial finishes.
        assertTrue(System.currentTimeMillis() - start >= 16_000)
        assertEquals(LoadState.Loading, ads.states[AdType.NATIVE])
        assertEquals(LoadState.Loaded, ads.states[AdType.INTERSTITIAL])
    }

    @Test
    fun adsThatCannotShow() {
        val ads = AdsManager()
        host.awaitAds(ads)
        // Every ad loaded above is now more than an hour old.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        val expired = Heard()
        // Showing an expired ad calls no listener method and starts a fresh load instead.
        ads.showAd(activity, null, AdPlace.MainInt, expired)
        assertNotNull(ads.loaders.getValue(AdType.INTERSTITIAL).pendingAd.get())
        host.pump(300)
        assertEquals(emptyList<String>(), expired.calls)

        // a fresh ad with no activity to show in fails to show; ShowCallback still finishes
        assertTrue(host.pumpUntil({ ads.loaded()[AdType.INTERSTITIAL]?.isReady == true }, 5000))
        // The finished activity leaves nowhere for the fresh ad to appear.
        activity.finish()
        var finished = false
        ads.showAd(activity, null, AdPlace.MainInt, AdManager.ShowCallback { finished = true })
        assertTrue(host.pumpUntil({ finished }, 5000))
        // Neither the expired ad nor the failed show logs any analytics event.
        assertEquals(emptyList<Any>(), events())
    }
}
