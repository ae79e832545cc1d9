package app.crash

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Logs a component's fatal error and disables that component for the rest of the process.
 */
object CrashReporter {
    private val disabled = ConcurrentHashMap.newKeySet<Class<*>>()

    @JvmStatic
    fun isDisabled(component: Class<*>): Boolean = component in disabled

    @JvmStatic
    fun report(throwable: Throwable, component: Class<*>) {
        Log.e("Sweet", "${component.name} failed, disabled", throwable)
        disabled.add(component)
    }
}
