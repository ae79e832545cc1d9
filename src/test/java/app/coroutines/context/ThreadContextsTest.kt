/*
 * Checks that ThreadContexts.updateThreadContext installs each ThreadContextElement of a context
 * in order and restoreThreadContext undoes them in reverse, watched through a ThreadLocal that
 * each Tag sets and a log of its calls. roundTrip runs one update and restore pair and asserts the
 * value inside and the restored outer one.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.*
import org.junit.Test

class ThreadContextsTest {
  private val local = ThreadLocal<String?>()
  private val log = mutableListOf<String>()

  private inner class Tag(private val value: String) : ThreadContextElement<String?> {
    // A new key object per instance, so several Tags sit side by side in one context instead of
    // replacing each other.
    override val key = object : CoroutineContext.Key<Tag> {}
    override fun updateThreadContext(context: CoroutineContext): String? =
      local.get().also { log += "+$value"; local.set(value) }
    override fun restoreThreadContext(context: CoroutineContext, oldState: String?) =
      local.set(oldState).also { log += "-$value" }
  }

  private fun roundTrip(context: CoroutineContext, inside: String?): Any? {
    val state = ThreadContexts.updateThreadContext(context, null)
    assertEquals(inside, local.get())
    ThreadContexts.restoreThreadContext(context, state)
    assertEquals("outer", local.get())
    return state
  }

  @Test
  fun updateAndRestoreWithNoneOneAndThreeElements() {
    local.set("outer")
    assertSame(NO_THREAD_ELEMENTS, roundTrip(CoroutineName("none"), "outer"))
    // With one element the returned state is that element's own saved value, here outer.
    assertEquals("outer", roundTrip(CoroutineName("one") + Tag("a"), "a"))
    roundTrip(Tag("a") + CoroutineName("three") + Tag("b") + Tag("c"), "c")
    // The first two entries come from the one-element case; the three-element case enters a, b, c
    // and leaves c, b, a.
    assertEquals(listOf("+a", "-a", "+a", "+b", "+c", "-c", "-b", "-a"), log)
  }
}
