/*
 * Checks the states an ActivityResultLifecycle passes through in use: initialized before, created
 * on entry, resumed after markStarted, and destroyed afterwards even when the block fails.
 */
package app.util

import androidx.lifecycle.Lifecycle.State
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityResultLifecycleTest {
  @Test
  fun createdResumedThenDestroyed() = runBlocking {
    val owner = ActivityResultLifecycle()
    assertEquals(State.INITIALIZED, owner.lifecycle.currentState)
    val seen = owner.use { it, markStarted ->
      val before = it.lifecycle.currentState
      markStarted()
      listOf(before, it.lifecycle.currentState)
    }
    assertEquals(listOf(State.CREATED, State.RESUMED), seen)
    assertEquals(State.DESTROYED, owner.lifecycle.currentState)

    val failing = ActivityResultLifecycle()
    // The error is caught only to look at the state it left behind.
    runCatching { failing.use<Unit> { _, _ -> error("result failed") } }
    assertEquals(State.DESTROYED, failing.lifecycle.currentState)
  }
}
