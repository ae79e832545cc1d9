/*
 * Caches the low-RAM flag of an ActivityManager; it stays null until handleManager runs.
 */
package app.monitor

import android.app.ActivityManager

object ActivityManagerHelper {
    @Volatile
    var lowRam: Boolean? = null

    fun handleManager(manager: ActivityManager) {
        lowRam = manager.isLowRamDevice
    }
}
