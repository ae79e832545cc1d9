/*
 * Tests two helpers: cancelAndJoinBlocking must not return until a cancelled coroutine's cleanup
 * has run, and generateProfileUUID must give distinct version-4 UUIDs that neither profile
 * repository already holds.
 */
package app.coroutine

import app.data.Repositories
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class) // the repositories live in the app's files dir
class CoroutineUtilsTest {
  @OptIn(DelicateCoroutinesApi::class)
  @Test
  fun cancelAndJoinBlockingWaits() {
    val scope = CoroutineScope(Job())
    // Awaited before cancelling so the coroutine is inside its try block; cancelled earlier, its
    // body might never run and the finally would prove nothing.
    val started = CompletableDeferred<Unit>()
    val cleanedUp = AtomicBoolean()
    scope.launch(Dispatchers.Default) {
      try {
        started.complete(Unit)
        awaitCancellation()
      } finally {
        // The delay makes the check on cleanedUp fail unless the caller really waited for the
        // join.
        Thread.sleep(200)
        cleanedUp.set(true)
      }
    }
    runBlocking { started.await() }
    CoroutineUtils.cancelAndJoinBlocking(scope)
    assertTrue(cleanedUp.get())
    assertFalse(scope.isActive)
    // GlobalScope carries no Job, so there is nothing to cancel and the call is expected to throw.
    assertThrows(IllegalStateException::class.java) { CoroutineUtils.cancelAndJoinBlocking(GlobalScope) }
  }

  @Test
  fun profileUuidIsNewInBothRepositories() = runBlocking {
    val uuids = List(20) { DatabaseUtils.generateProfileUUID() }
    assertEquals(20, uuids.toSet().size)
    uuids.forEach {
      assertEquals(4, it.version())
      assertFalse(Repositories.wifiRepository().exists(it) || Repositories.mobileRepository().exists(it))
    }
  }
}
