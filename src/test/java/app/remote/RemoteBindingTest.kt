package app.remote

import android.content.ComponentName
import android.content.Intent
import com.zalrira.sweet.service.RemoteService
import com.zalrira.sweetvpn.AppHost
import com.zalrira.sweetvpn.ResultActivity
import com.zalrira.sweetvpn.ThirdActivity
import constants.BroadcastActions
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.withClash
import remote.withProfile
import util.sendBroadcastSelf

@RunWith(RobolectricTestRunner::class)
class RemoteBindingTest {
    private val T = 15_000L
    private val host = AppHost()
    private val crashed = ComponentName(host.app, RemoteService::class.java)

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun bindsWhileAScreenIsStartedAndGivesUpAfterACrashLoop() {
        host.bindRemoteService()
        shadowOf(host.app).setUnbindServiceCallsOnServiceDisconnected(false) // as on Android
        val service = RemoteManager.service
        val waiting = GlobalScope.async(Dispatchers.IO) { withProfile { getAllProfiles() } }
        val dropped = GlobalScope.launch(Dispatchers.IO) { withClash { getUptime() } }
        assertTrue(host.pumpUntil({ service.binder.waiters.size == 2 }, T))
        dropped.cancel()
        assertTrue("a cancelled wait stays", host.pumpUntil({ service.binder.waiters.size == 1 }, T))
        assertFalse(waiting.isCompleted)

        val screen = Robolectric.buildActivity(ResultActivity::class.java).setup()
        assertTrue(host.pumpUntil({ waiting.isCompleted && service.binder.value != null }, T))
        assertTrue(dropped.isCancelled)
        host.app.sendBroadcastSelf(Intent(BroadcastActions.ACTION_STARTED))
        assertTrue(host.pumpUntil({ screen.get().isVpnActive() }, T))

        screen.pause().stop()
        assertTrue(host.pumpUntil({ service.binder.value == null }, T))
        assertTrue(shadowOf(host.app).unboundServiceConnections.contains(service.connection))

        screen.start()
        val other = Robolectric.buildActivity(ThirdActivity::class.java).setup()
        assertTrue(host.pumpUntil({ service.binder.value != null }, T))
        service.connection.onServiceDisconnected(crashed)
        assertFalse(screen.get().isFinishing)
        service.connection.onServiceDisconnected(crashed)
        assertTrue(screen.get().isFinishing && other.get().isFinishing)
    }
}
