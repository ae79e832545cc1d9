/*
 * Checks three installation helpers: generated IDs are 22 URL-safe Base64 characters whose top
 * four bits are 0111, the validator counts a token as expired when under an hour of it is left or
 * when it is empty, and RegisteredTokenListener completes its task only for status 2 or more.
 */
package app.installation

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.installations.local.PersistedInstallationEntry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallationTest {
  @Test
  fun idsAreUrlSafeWithPrefix0111() {
    val ids = List(50) { InstallationIdGenerator().generateId() }
    // A first character of c to f is index 28 to 31 of the URL-safe alphabet, 011100 to 011111, so
    // the top four bits are 0111.
    ids.forEach { assertTrue(it, it.matches(Regex("[cdef][A-Za-z0-9_-]{21}"))) }
    assertEquals(50, ids.toSet().size)
  }

  @Test
  fun tokenExpiresWithinTheNextHourOrWhenEmpty() {
    val validator = InstallationTokenValidator.getInstance()
    var now: Long
    var expired: List<Boolean>
    do {
      now = System.currentTimeMillis() / 1000
      // Created 100 s ago, a 3700 s lifetime leaves exactly 3600 s and is not expired, while 3699
      // s leaves 3599 s and is.
      expired = listOf(3700L, 3699L).map { validator.isExpired(PersistedInstallationEntry("f", 3, "token", now - 100, it)) }
    } while (System.currentTimeMillis() / 1000 != now)
    assertEquals(listOf(false, true), expired)
    assertTrue(validator.isExpired(PersistedInstallationEntry("f", 3, "", now, 86400)))
  }

  @Test
  fun listenerCompletesOnRegisteredUnregisteredOrError() {
    for (status in 0..4) {
      val completer = TaskCompletionSource<String>()
      val listener = RegisteredTokenListener(completer)
      assertFalse(listener.handleError(Exception("offline")))
      assertEquals("status $status", status >= 2, listener.handleResult(PersistedInstallationEntry("f$status", status, "t", 0, 0)))
      assertEquals(if (status >= 2) "f$status" else null, if (completer.task.isComplete) completer.task.result else null)
    }
  }
}
