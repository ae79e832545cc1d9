/*
 * Checks that a running SweetVpnService reports installed apps to the core and follows package
 * broadcasts. A profile is created, synced and started from ProfileHostStandIn, apps are installed
 * through the shadow package manager, and the VPN is started with consent already given.
 * Bridge.installedApps, keyed by uid, is then checked after an install and a removal, with the
 * main looper advanced by set amounts so the timing of each update is pinned.
 */
package service.modules

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.zalrira.sweet.core.bridge.Bridge
import com.zalrira.sweet.service.ProfileManager
import com.zalrira.sweet.service.SweetVpnService
import com.zalrira.sweet.service.model.Profile
import com.zalrira.sweetvpn.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import standin.ProfileHostStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppListCacheModuleTest {
    private val host = AppHost()
    /**
     * The shadow package manager is the source of the installed apps the service reads.
     */
    private val packages = shadowOf(host.app.packageManager)

    /**
     * The uid on ApplicationInfo becomes the key in Bridge.installedApps; sharedUserId stays null
     * unless one is given.
     */
    private fun install(name: String, uid: Int, sharedUserId: String? = null) {
        packages.installPackage(PackageInfo().also {
            it.packageName = name
            it.sharedUserId = sharedUserId
            it.applicationInfo = ApplicationInfo().also { info -> info.packageName = name; info.uid = uid }
        })
    }

    /** The system's package broadcast, then [seconds] of the service's time. */
    private fun packageEvent(action: String, name: String, seconds: Long) {
        host.app.sendBroadcast(Intent(action, Uri.parse("package:$name")))
        // Advancing the main looper by a fixed time runs only the delayed work that is due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    @Test
    fun theVpnServiceReportsInstalledAppsToTheCore() {
        val profiles = ProfileHostStandIn.start(AppHost.profile(1080), null)
        val url = System.getProperty(ProfileHostStandIn.DEFAULT_PROPERTY) + "/profile"
        runBlocking {
            val manager = ProfileManager(host.app)
            val uuid = manager.createProfile(Profile.Type.Url, "P", url)
            manager.scheduleSync(uuid, "P", url, 0)
            manager.startProfile(uuid)
        }
        profiles.stop()
        install("a.one", 10123)
        install("b.two", 10124, "shared.id")
        ShadowVpnService.setPrepareResult(null)
        // With prepare already granted, start is expected to return null.
        assertNull(SweetVpnService.start(host.app))
        assertTrue(host.pumpUntil({ Bridge.installedApps.isNotEmpty() }, 20_000))
        assertEquals("a.one", Bridge.installedApps[10123])
        // For a package with a sharedUserId, the reported name is the shared id, not the package
        // name.
        assertEquals("shared.id", Bridge.installedApps[10124])

        install("c.three", 10125)
        // Five seconds after the add broadcast the new uid is still missing, yet it appears after
        // six more, so the update lands between 5 and 11 seconds after the event.
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "c.three", 5)
        assertFalse(Bridge.installedApps.containsKey(10125))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("c.three", Bridge.installedApps[10125])

        packages.deletePackage("a.one")
        // After a removal and 11 seconds, only the removed uid is gone; the entry for the
        // shared-id app stays.
        packageEvent(Intent.ACTION_PACKAGE_REMOVED, "a.one", 11)
        assertFalse(Bridge.installedApps.containsKey(10123))
        assertEquals("shared.id", Bridge.installedApps[10124])
    }
}
