/*
 * Keeps the list of created, not yet destroyed activities and a count of started ones. Both update
 * only once callbacks is registered on the Application. The listener hears only the edges: true
 * when the count leaves zero and false when it returns to zero.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker {
    /**
     * Told true when the first activity starts and false when the last one stops.
     */
    @JvmField
    var listener: ((Boolean) -> Unit)? = null

    /**
     * Guarded by its own monitor; activities hands out a copy, so callers can iterate while
     * activities come and go.
     */
    private val created = ArrayList<Activity>()
    /**
     * A start moving this from 0 to 1 reports true, and a stop moving it from 1 to 0 reports
     * false; steps in between report nothing.
     */
    private var started = 0

    val activities: List<Activity>
        get() = synchronized(created) { created.toList() }

    @JvmField
    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            synchronized(created) { created.add(activity) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(created) { created.remove(activity) }
        }

        override fun onActivityStarted(activity: Activity) {
            started++
            if (started == 1) listener?.invoke(true)
        }

        override fun onActivityStopped(activity: Activity) {
            started--
            if (started == 0) listener?.invoke(false)
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
