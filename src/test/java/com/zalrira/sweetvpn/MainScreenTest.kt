package com.zalrira.sweetvpn

import constants.BroadcastActions
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** J5 + J6: the main screen shows the state and starts the VPN only with an imported profile, outside zh-CN, with consent. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val host = AppHost().bindRemoteService()
    private val screen = Robolectric.buildActivity(SecondActivity::class.java).setup().get()

    private fun shows(text: String) = assertTrue(text, host.pumpUntil({ text in screen.view.titleView.text }, 20_000))

    private fun askedConsentWithin(ms: Long) = host.pumpUntil({ shadowOf(screen).peekNextStartedActivityForResult() != null }, ms)

    @Test
    fun startsTheVpnOnlyWithAnImportedProfileOutsideZhCn() {
        shows("No providers")
        assertTrue(screen.view.primaryButton.shown && !screen.view.secondaryButton.shown)
        assertFalse(askedConsentWithin(1500))
        host.activateProfile("Never downloaded", "http://localhost:1/profile", sync = false)
        shows("Never downloaded")
        assertFalse(askedConsentWithin(1500))

        shadowOf(host.app).checkActivities(true) // this device has no VPN consent screen
        host.activateProfile("Sweet VPN", serveProfile(listening().localPort))
        assertTrue(host.pumpUntil({ ShadowToast.getTextOfLatestToast() == "Unable to start VPN" }, 20_000))
        shadowOf(host.app).checkActivities(false)

        val locale = Locale.getDefault()
        Locale.setDefault(Locale.CHINA)
        try {
            screen.view.primaryButton.performClick()
            assertFalse(askedConsentWithin(1500))
        } finally {
            Locale.setDefault(locale)
        }
        screen.view.primaryButton.performClick()
        assertTrue(askedConsentWithin(20_000))
        assertTrue(host.answerConsent(screen, true))
        assertTrue(host.pumpUntil({ screen.view.secondaryButton.shown }, 20_000))
        assertFalse(screen.view.primaryButton.shown)
        shows("Sweet VPN · Rule · 0:0")
        val sent = shadowOf(host.app).broadcastIntents.map { it.action }
        assertTrue(BroadcastActions.ACTION_STARTED in sent && BroadcastActions.ACTION_PROFILE_LOADED in sent)
    }
}
