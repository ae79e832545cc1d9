/*
 * Checks how the app keeps its binding to RemoteService: calls through withProfile and withClash
 * wait until a screen is started, a cancelled caller stops waiting, stopping the screen unbinds,
 * and two crashes of the service close together make every open screen finish.
 * RemoteServiceManagerTest pins that crash window by setting lastDisconnect directly.
 */
package app.remote

import android.content.ComponentName
import android.content.Intent
import com.zalrira.sweet.service.RemoteService
import com.zalrira.sweetvpn.*
import constants.BroadcastActions
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import remote.withClash
import remote.withProfile
import util.sendBroadcastSelf

@RunWith(RobolectricTestRunner::class)
class RemoteBindingTest {
    private val host = AppHost()
    private val crashed = ComponentName(host.app, RemoteService::class.java)

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun bindsWhileAScreenIsStartedAndGivesUpAfterACrashLoop() {
        host.bindRemoteService()
        shadowOf(host.app).setUnbindServiceCallsOnServiceDisconnected(false) // as on Android
        val service = RemoteManager.service
        // Neither call can run yet, since no screen is started and nothing is bound.
        val waiting = GlobalScope.async(Dispatchers.IO) { withProfile { getAllProfiles() } }
        val dropped = GlobalScope.launch(Dispatchers.IO) { withClash { getUptime() } }
        host.until { service.binder.waiters.size == 2 }
        dropped.cancel()
        // Cancelling the caller removes its entry from the waiters.
        host.until { service.binder.waiters.size == 1 }
        assertFalse(waiting.isCompleted)

        val screen = Robolectric.buildActivity(ResultActivity::class.java).setup()
        host.until { waiting.isCompleted && service.binder.value != null }
        assertTrue(dropped.isCancelled)
        // The started broadcast is what turns the screen VPN-active.
        host.app.sendBroadcastSelf(Intent(BroadcastActions.ACTION_STARTED))
        host.until { screen.get().isVpnActive() }

        screen.pause().stop()
        host.until { service.binder.value == null }
        assertTrue(shadowOf(host.app).unboundServiceConnections.contains(service.connection))

        screen.start()
        val other = Robolectric.buildActivity(ThirdActivity::class.java).setup()
        host.until { service.binder.value != null }
        service.connection.onServiceDisconnected(crashed)
        assertFalse(screen.get().isFinishing)
        // The second disconnect right after the first gives up and finishes both screens.
        service.connection.onServiceDisconnected(crashed)
        assertTrue(screen.get().isFinishing && other.get().isFinishing)
    }
}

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
        // Backdating the last disconnect by 10.5 s puts the next one outside the ten-second
        // window, so it does not give up.
        lastDisconnect.setLong(manager.connection, System.currentTimeMillis() - 10_500)
        manager.connection.onServiceDisconnected(crashed)
        assertEquals(0, gaveUp)
        // This one follows the previous within milliseconds, so the manager gives up once and
        // drops its binder.
        manager.connection.onServiceDisconnected(crashed)
        assertEquals(1, gaveUp)
        assertNull(manager.binder.value)
    }

}
