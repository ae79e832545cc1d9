/*
 * Passes the system ActivityManager to ActivityManagerHelper.handleManager each time it runs,
 * unless CrashReporter disables that helper.
 */
package app.monitor

import android.app.ActivityManager
import android.content.Context
import global.AppScope
import app.crash.CrashReporter

object ActivityManagerTask : Runnable {
    override fun run() {
        if (!CrashReporter.isDisabled(ActivityManagerHelper::class.java)) {
            try {
                // A null service becomes a NullPointerException, which the Exception catch below
                // swallows silently.
                val systemService = AppScope.application.getSystemService(Context.ACTIVITY_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
                ActivityManagerHelper.handleManager(systemService as ActivityManager)
            } catch (ignored: Exception) {
                // Ignored.
            } catch (throwable: Throwable) {
                // Only non-Exception throwables, such as Errors, reach this report, since
                // Exceptions are caught first.
                CrashReporter.report(throwable, ActivityManagerHelper::class.java)
            }
        }
    }

}
