package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Named marker object, rendered as `<name>`.
 */
internal class NoThreadMarker(private val symbol: String) {
  override fun toString(): String = "<$symbol>"
}

/**
 * Old values and elements of a context with two or more [ThreadContextElement]s, stored pairwise by index.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
  @JvmField val values = arrayOfNulls<Any?>(n)
  @JvmField val cleanups = arrayOfNulls<ThreadContextElement<Any?>>(n)
  @JvmField var index = 0
}
