package app.remote

import android.content.ComponentName
import com.zalrira.sweet.service.RemoteService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteServiceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val crashed = ComponentName(app, RemoteService::class.java)

    @Test
    fun givesUpOnlyOnASecondCrashWithinTenSeconds() {
        var gaveUp = 0
        val manager = RemoteServiceManager(app) { gaveUp++ }
        val lastDisconnect = manager.connection.javaClass.getField("lastDisconnect").apply { isAccessible = true }
        manager.connection.onServiceDisconnected(crashed)
        lastDisconnect.setLong(manager.connection, System.currentTimeMillis() - 10_500)
        manager.connection.onServiceDisconnected(crashed)
        assertEquals(0, gaveUp)
        manager.connection.onServiceDisconnected(crashed)
        assertEquals(1, gaveUp)
        assertNull(manager.binder.value)
    }

}
