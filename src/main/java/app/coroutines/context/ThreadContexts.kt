package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

/**
 * Shared object for `NO_THREAD_ELEMENTS` marker.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = NoThreadMarker("NO_THREAD_ELEMENTS")

/**
 * Thread-context elements are tracked as a count, a single element or a ThreadState, to avoid
 * allocating when there are none or only one.
 */
internal object ThreadContexts {
  /**
   * Callback for [fold] to find out if there are [ThreadContextElement] instances to be managed in this context.
   * Invoked on each context element.
   */
  private class CountElementsFold : Function2<Any?, Element, Any?> {
    /**
     * Folds to 0 when there are no elements, to the element itself when there is one, and to a
     * count from two up. For example: none gives 0, one gives that element, three give 3.
     */
    override fun invoke(countOrElement: Any?, element: Element): Any? {
      if (element is ThreadContextElement<*>) {
        val countOfElementAsCount: Int = if (countOrElement is Int) countOrElement
        else 1
        return if (countOfElementAsCount == 0) element else countOfElementAsCount + 1
      }
      return countOrElement
    }

    companion object {
      val COUNT_FOLD = CountElementsFold()
    }
  }

  /**
   * Callback for [fold] to find the first [ThreadContextElement] instance in this context.
   * Invoked with the previously found instance as an accumulator, so no more instances to be found after it.
   */
  private class FindOriginalElementFold : Function2<Any?, Element, Any?> {
    override fun invoke(firstFoundOrNullPrevious: Any?, element: Element): Any? {
      // Once found, the first element is kept, so later elements are ignored.
      if (firstFoundOrNullPrevious != null) return firstFoundOrNullPrevious as ThreadContextElement<*>
      return if (element is ThreadContextElement<*>) {
        element
      } else {
        null
      }
    }

    companion object {
      val FIND_FIRST_ELEMENT = FindOriginalElementFold()
    }
  }
  private class UpdateStateFold : Function2<ThreadState, Element, ThreadState> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: Element): ThreadState {
      if (element is ThreadContextElement<*>) {
        val oldValue: Any? = element.updateThreadContext(state.context)
        // Each element's old value and the element are stored at the same index, so restore can
        // pair them.
        state.values[state.index] = oldValue
        state.cleanups[state.index] = element as ThreadContextElement<Any?>
        state.index++
      }
      return state
    }

    companion object {
      val UPDATE_STATE_FOLD = UpdateStateFold()
    }
  }
    /**
   * Updates context of all [ThreadContextElement] instances in the given [context] and returns the state
   * to restore later, using an optional [oldState] count or element that might be already known.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var countOrElement = oldState
    // A null oldState means the count is not yet known, so it is computed by folding the context.
    if (countOrElement == null) countOrElement = context.fold(0, CountElementsFold.COUNT_FOLD)!!
    // No elements means nothing to update, and restore returns early on this marker.
    if (countOrElement === 0) return NO_THREAD_ELEMENTS
    // An Int means two or more elements. Otherwise the one element's old value is returned
    // directly as the state.
    return when (countOrElement) {
      is Int -> {
        val state = ThreadState(context, countOrElement)
        context.fold(state, UpdateStateFold.UPDATE_STATE_FOLD)
      }
      else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
  }

  /**
   * Restores context of all [ThreadContextElement] instances in the given [context] to the values
   * stored in the given [oldState].
   */
  @Suppress("UNCHECKED_CAST")
  internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
      // Elements are restored in reverse of their update order, so the last one updated is undone
      // first.
      oldState.cleanups.indices.reversed().forEach { i ->
        oldState.cleanups[i]!!.restoreThreadContext(context, oldState.values[i])
      }
      return
    }
    // With one element, oldState is its old value. The element is found again by folding, which
    // relies on the same context being passed to update and restore.
    val element = context.fold(null, FindOriginalElementFold.FIND_FIRST_ELEMENT) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
  }

}
