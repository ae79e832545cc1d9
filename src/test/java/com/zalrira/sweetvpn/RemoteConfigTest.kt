/*
 * Checks that the splash reads profileConf as 1 from the remote config defaults into its private
 * profileConfig field, and that a later fetch through FetchAndActivateCallable delivers the value
 * again. The field is reset to 0 in between, so the second wait only passes on a new delivery.
 */
package com.zalrira.sweetvpn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.ServiceHolder

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun splashReadsTheDefaultsAndHandsProfileConfOn() {
        val host = AppHost().bindRemoteService()
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // profileConfig is private, so reflection is used to read and reset it.
        val profileConfig = FirstActivity::class.java.getDeclaredField("profileConfig").apply { isAccessible = true }
        assertTrue(host.pumpUntil({ profileConfig.getLong(splash) == 1L }, 5000))
        val loader = ServiceHolder.getInstance().loader
        assertEquals(1L, loader.remoteConfig.getLong("profileConf"))

        profileConfig.setLong(splash, 0L)
        val map = ConfigMap()
        FetchAndActivateCallable(map).invoke()
        assertTrue(host.pumpUntil({ profileConfig.getLong(splash) == 1L }, 5000))
        // The map passed in collects the values the callable handed on, here just profileConf.
        assertEquals(mapOf("profileConf" to 1L), map)
    }
}
