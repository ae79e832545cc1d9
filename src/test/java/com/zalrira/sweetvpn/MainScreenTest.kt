/*
 * Walks the main screen through the states that keep the VPN from starting, and then the one that
 * starts it. These are: no profile, an active profile that was never downloaded, a device without
 * a consent screen, the zh-CN locale, and finally a US locale with consent granted.
 * askedConsentWithin treats an activity started for a result as the sign that a VPN start was
 * attempted.
 */
package com.zalrira.sweetvpn

import constants.BroadcastActions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The main screen shows the state; the VPN starts only with an imported profile, outside zh-CN, on consent. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val host = AppHost().bindRemoteService()
    private val screen = Robolectric.buildActivity(SecondActivity::class.java).setup().get()

    private fun shows(text: String) = host.until { text in screen.view.titleView.text }

    private fun askedConsentWithin(ms: Long) = host.pumpUntil({ shadowOf(screen).peekNextStartedActivityForResult() != null }, ms)

    @Test
    fun startsTheVpnOnlyWithAnImportedProfileOutsideZhCn() {
        shows("No providers")
        assertTrue(screen.view.primaryButton.shown && !screen.view.secondaryButton.shown)
        assertFalse(askedConsentWithin(1500))
        // Port 1 on localhost with sync off leaves the profile active but not imported.
        host.activateProfile("Never downloaded", "http://localhost:1/profile", sync = false)
        shows("Never downloaded")
        assertFalse(askedConsentWithin(1500))

        // With activity checking on, starting the unregistered consent screen fails, and that
        // failure surfaces as the toast below.
        shadowOf(host.app).checkActivities(true) // this device has no VPN consent screen
        host.activateProfile("Sweet VPN", serveProfile(listening().localPort))
        host.until { ShadowToast.getTextOfLatestToast() == "Unable to start VPN" }
        shadowOf(host.app).checkActivities(false)

        // Locale.CHINA is zh-CN, so this click must not lead to a consent request.
        Locale.setDefault(Locale.CHINA)
        screen.view.primaryButton.performClick()
        assertFalse(askedConsentWithin(1500))
        Locale.setDefault(Locale.US)
        screen.view.primaryButton.performClick()
        assertTrue(askedConsentWithin(20_000))
        assertTrue(host.answerConsent(screen, true))
        host.until { screen.view.secondaryButton.shown && !screen.view.primaryButton.shown }
        // The title shows the profile name, the mode and an uptime starting at 0:0.
        shows("Sweet VPN · Rule · 0:0")
        // Both actions are looked up among all broadcasts sent so far, in any order.
        val sent = shadowOf(host.app).broadcastIntents.map { it.action }
        assertTrue(BroadcastActions.ACTION_STARTED in sent && BroadcastActions.ACTION_PROFILE_LOADED in sent)
    }
}
