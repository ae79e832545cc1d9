/*
 * Checks ActivityManagerTask: it stores the low-RAM flag in ActivityManagerHelper.lowRam, shrugs
 * off an Exception from the system side, and after an Error has CrashReporter disable the probe so
 * later runs leave lowRam alone.
 */
package app.monitor

import android.app.ActivityManager
import android.app.Application
import app.crash.CrashReporter
import global.AppScope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityManagerTaskTest {
  @Test
  fun readsUntilAnErrorDisablesTheProbe() {
    val app = AppScope.application
    shadowOf(app.getSystemService(ActivityManager::class.java)).setIsLowRamDevice(true)
    ActivityManagerTask.run()
    assertEquals(true, ActivityManagerHelper.lowRam)

    // The system side failing: an exception is ignored, an Error disables the probe.
    var failure: Throwable = SecurityException("denied")
    AppScope.application = object : Application() {
      // Throws whatever failure holds at call time, since the override reads the variable and not
      // a copy of its value.
      override fun getSystemService(name: String): Any = throw failure
    }
    ActivityManagerTask.run()
    assertFalse(CrashReporter.isDisabled(ActivityManagerHelper::class.java))
    failure = NoSuchMethodError("isLowRamDevice")
    ActivityManagerTask.run()
    assertTrue(CrashReporter.isDisabled(ActivityManagerHelper::class.java))

    AppScope.application = app
    // Cleared so the last assertion shows that the disabled probe no longer writes it.
    ActivityManagerHelper.lowRam = null
    ActivityManagerTask.run()
    assertNull(ActivityManagerHelper.lowRam)
  }
}
