/*
 * Robolectric tests of the ad adapters. Full-screen ads shown through the ads SDK report listener
 * calls in order and log display and reward events. A native ad renders into SecondActivity's card
 * layout and then into the media layout for a result place. Optional native assets appear only
 * when the ad supplies them.
 */
package app.ads

import ads.manager.AdsManager
import ads.manager.Heard
import ads.manager.awaitAds
import ads.manager.events
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.model.AdPlace
import app.model.AdType
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalrira.sweetvpn.AppHost
import com.zalrira.sweetvpn.R
import com.zalrira.sweetvpn.SecondActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdAdaptersTest {
    private val host = AppHost().bindRemoteService()

    /**
     * The expected event bundle: the short type name and the AdPlace name.
     */
    private fun ad(place: String, name: String) = mapOf("name" to name, "place" to place)

    @Test
    fun fullScreenAdsShowThroughTheSdkAndLogEvents() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = AdsManager()
        host.awaitAds(ads)
        val rewarded = Heard()
        ads.showAd(activity, null, AdPlace.ConnectingIntReward, rewarded)
        assertTrue(host.pumpUntil({ "closed" in rewarded.calls }, 5000))
        // A rewarded interstitial reports opened, impressed, rewarded and closed; a plain
        // interstitial skips rewarded.
        assertEquals(listOf("opened", "impressed", "rewarded", "closed"), rewarded.calls)
        val interstitial = Heard()
        ads.showAd(activity, null, AdPlace.MainInt, interstitial)
        assertTrue(host.pumpUntil({ "closed" in interstitial.calls }, 5000))
        assertEquals(listOf("opened", "impressed", "closed"), interstitial.calls)
        // Only display and reward are logged; opening, impressions and closing add no events.
        assertEquals(listOf("sweet_display" to ad("ConnectingIntReward", "int_reward"),
            "sweet_reward" to ad("ConnectingIntReward", "int_reward"),
            "sweet_display" to ad("MainInt", "int")), events())
    }

    @Test
    fun nativeAdRendersIntoBothLayouts() {
        val screen = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        val ads = AdsManager.instance
        ads.loadAd()
        // Waits until the screen's design exists and a native ad has loaded before showing.
        assertTrue(host.pumpUntil({ screen.design != null && ads.isLoaded(AdType.NATIVE) }, 5000))
        screen.showNativeAd()
        // The card's adView holds the rendered NativeAdView as its first child.
        val card = screen.design!!.binding.card.adView
        var view = card.getChildAt(0) as NativeAdView
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        fun gone(vararg ids: Int) = ids.forEach { assertEquals(View.GONE, view.findViewById<View>(it).visibility) }
        assertEquals(listOf("Test ad", "Stand-in native ad for YOUR_NATIVE_AD_UNIT_ID", "Open", "Stand-in"),
            listOf(text(R.id.ad_headline), text(R.id.ad_body), text(R.id.ad_call_to_action), text(R.id.ad_advertiser)))
        // Icon and stars, which this ad lacks, are hidden, and this layout has no media view.
        gone(R.id.ad_app_icon, R.id.ad_stars)
        assertNull(view.findViewById(R.id.ad_media))
        host.pump(200)
        // A click on the call to action logs sweet_click after the display event, both tagged
        // MainNative.
        view.findViewById<View>(R.id.ad_call_to_action).performClick()
        host.pump(200)
        assertEquals(listOf("sweet_display" to ad("MainNative", "nat"), "sweet_click" to ad("MainNative", "nat")), events())

        // The shown native ad was consumed, so the test waits for its replacement before the
        // second show.
        assertTrue(host.pumpUntil({ ads.loaders.getValue(AdType.NATIVE).loadedAd.get() != null }, 5000))
        // Rendering into the same card replaces its previous child and leaves one, now with a
        // media view; absent price and store are hidden too.
        ads.showAd(screen, card, AdPlace.ResultNative, null)
        view = card.getChildAt(0) as NativeAdView
        assertEquals(1, card.childCount)
        assertEquals("Test ad", text(R.id.ad_headline))
        assertNotNull(view.findViewById(R.id.ad_media))
        gone(R.id.ad_app_icon, R.id.ad_stars, R.id.ad_price, R.id.ad_store)
    }

    @Test
    fun presentIconStarsPriceAndStoreAreShown() {
        // A native ad that supplies every optional asset.
        val full = object : NativeAd() {
            override fun getHeadline() = "h"
            override fun getBody() = "b"
            override fun getCallToAction() = "c"
            override fun getAdvertiser() = "a"
            override fun getPrice() = "1 $"
            override fun getStore() = "Play"
            override fun getIcon() = ColorDrawable()
            override fun getStarRating() = 4.5
            override fun recordImpression() = Unit
            override fun performClick() = Unit
        }
        val renderer = NativeAdWithMediaRenderer(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Renders straight into the renderer's own binding, without going through AdsManager.
        renderer.render(full, renderer.binding.nativeAdView)
        with(renderer.binding) {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(appIconView.visibility, starsView.visibility))
            // The double rating appears on the stars view as a float.
            assertEquals(4.5f, starsView.rating, 0f)
            assertEquals(listOf("1 $", "Play"), listOf(priceView.text.toString(), storeView.text.toString()))
        }
    }
}
