/*
 * Robolectric tests that an event logged through MessagingConfig reaches both installed loggers
 * with its bundle, and that each logger throws if used before its lateinit field is set.
 */
package analytics

import ads.manager.events
import android.os.Bundle
import messaging.MessagingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggersTest {
    @Test
    fun eventsReachFirebaseThenFacebook() {
        MessagingConfig.instance.logEvent("sweet_click", Bundle().apply { putString("name", "nat") })
        assertEquals(listOf("sweet_click" to mapOf("name" to "nat")), events())
    }

    @Test
    fun loggerUsedBeforeItsFieldIsSetThrows() {
        val firebase = assertThrows(UninitializedPropertyAccessException::class.java) {
            FirebaseEventLogger().logEvent("e", Bundle())
        }
        val facebook = assertThrows(UninitializedPropertyAccessException::class.java) {
            FbEventLogger().logEvent("e", Bundle())
        }
        // Kotlin's message reads "lateinit property <name> has not been initialized", so word
        // index 2 is the field's name.
        assertEquals(listOf("firebaseAnalytics", "fbLogger"), listOf(firebase, facebook).map { it.message!!.split(" ")[2] })
    }
}
