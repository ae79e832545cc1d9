/*
 * Exercises ProfileWorker.run against a local HTTP host serving a one-proxy profile, with profiles
 * created through ProfileManager. Given a UUID, the run fetches that profile's source into
 * profiles/<uuid>/config.yaml under filesDir and marks it imported. On failure it throws
 * IOException and leaves both flags false and no file. Given null, it updates only the Url
 * profiles that are due.
 */
package com.zalrira.sweet.service

import com.zalrira.sweet.service.model.Profile
import com.zalrira.sweetvpn.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ProfileHostStandIn
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfileWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val body = AppHost.profile(1080)
    /**
     * The host is started per test instance and stopped in stopHost. url() reads its base address
     * from the system property named by ProfileHostStandIn.
     */
    private val host = ProfileHostStandIn.start(body, null)
    private val manager = ProfileManager(app)

    @After
    fun stopHost() = host.stop()

    private fun url(property: String) = System.getProperty(property) + "/profile"

    private fun create(source: String, type: Profile.Type = Profile.Type.Url) =
        runBlocking { manager.createProfile(type, "P", source) }

    private fun profile(uuid: UUID) = runBlocking { manager.getProfile(uuid)!! }

    private fun configFile(uuid: UUID) = File(app.filesDir, "profiles/$uuid/config.yaml")

    @Test
    fun downloadsTheProfileIntoItsConfigPath() {
        val uuid = create(url(ProfileHostStandIn.DEFAULT_PROPERTY))
        // This is taken before the run, so updatedAt must fall at or after it if the worker
        // stamped the fetch time.
        val before = System.currentTimeMillis()
        runBlocking { ProfileWorker.run(ProfileWorker(app), uuid) }
        assertEquals(body, configFile(uuid).readText())
        val imported = profile(uuid)
        assertTrue(imported.imported && !imported.pending)
        assertTrue(imported.updatedAt >= before)
    }

    @Test
    fun aFailedFetchLeavesItNotImportedAndReportsTheError() {
        // Binding port 0 and closing at once yields a loopback port with nothing listening. The
        // fetch then fails to connect instead of getting an HTTP status.
        val closed = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }
        for (source in listOf(url(ProfileHostStandIn.SPARTAN_PROPERTY), "http://localhost:$closed/profile")) {
            val uuid = create(source)
            val error = assertThrows(IOException::class.java) { runBlocking { ProfileWorker.run(ProfileWorker(app), uuid) } }
            // Only the HTTP answer has a known message; the refused connection is checked just for
            // its exception type.
            if (source.contains("spartan")) assertEquals("Fetch $source: HTTP 404", error.message)
            val failed = profile(uuid)
            assertFalse(source, failed.imported || failed.pending)
            assertFalse(configFile(uuid).exists())
        }
    }

    @Test
    fun withoutProfileItFetchesTheDueUrlProfilesOnly() {
        // The test starts from an empty list, so only the three profiles created here can be
        // picked up.
        runBlocking { manager.getAllProfiles().forEach { manager.removeProfile(it.uuid) } }
        val url = url(ProfileHostStandIn.DEFAULT_PROPERTY)
        val fresh = create(url)
        // A one-day interval after this sync means the profile is not yet due, so the null run
        // must leave its updatedAt unchanged.
        runBlocking { manager.scheduleSync(fresh, "P", url, TimeUnit.DAYS.toMillis(1)) }
        val fetchedAt = profile(fresh).updatedAt
        val due = create(url)
        val file = create("file.yaml", Profile.Type.File)
        // A few milliseconds pass, so a wrongful update of fresh would show up as a later
        // updatedAt.
        Thread.sleep(5)
        // The null run must import due, which was never fetched, and must skip the File profile.
        runBlocking { ProfileWorker.run(ProfileWorker(app), null) }
        assertTrue(profile(due).imported)
        assertFalse(profile(file).imported)
        assertEquals(fetchedAt, profile(fresh).updatedAt)
    }
}
