/*
 * Builds Handlers for a Looper, preferring asynchronous ones. createHandler tries the reflective
 * createAsync factory on API 28 and up, then the three-argument constructor, and otherwise returns
 * a plain Handler. At initialization, an async main-looper handler is wrapped as a coroutine
 * dispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 (P), the static createAsync factory is looked up and invoked by
            // reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                // The null callback and true flag request an asynchronous handler, whose messages
                // are not held back by sync barriers.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // No async constructor available; fall back to a plain handler.
            }
        }
        return Handler(looper)
    }


    @Volatile
    private var choreographer: Choreographer? = null


    /**
     * runCatching swallows any failure while building the dispatcher and leaves this field null.
     */
    private val mainDispatcher = runCatching {
        val mainLooper = Looper.getMainLooper()
        val handler = createHandler(mainLooper, async = true)
        handler.asCoroutineDispatcher()
    }.getOrNull()
}
