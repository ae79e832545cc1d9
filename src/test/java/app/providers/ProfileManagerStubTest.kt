/*
 * Talks to the profile binder of RemoteService the way a client in another process would: each
 * call writes the interface token and its arguments into a Parcel, transacts at
 * ProfileManagerStub.BASE_CODE plus a code, rethrows any exception written into the reply and then
 * reads the result. The tests cover creating, listing, activating, saving and deleting profiles,
 * that ProfileManager's changes reach profiles_wifi.json, and that failures travel back as
 * exceptions.
 */
package app.providers

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.data.ProfileRepository
import com.zalrira.sweet.service.ProfileManager
import com.zalrira.sweet.service.RemoteService
import com.zalrira.sweet.service.model.Profile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProfileManagerStubTest {
    /**
     * Built by Robolectric, so transactions run in-process yet still pass every argument and
     * result through Parcels.
     */
    private val binder: IBinder =
        (Robolectric.buildService(RemoteService::class.java).create().get().onBind(Intent()) as ipc.RemoteService).profile()

    /** One IProfileManager transaction as a client in another process makes it. */
    private fun <T> call(code: Int, write: Parcel.() -> Unit = {}, read: Parcel.() -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.zalrira.sweet.service.remote.IProfileManager")
            data.write()
            // transact answers false for a code the stub does not handle, so an unknown code fails
            // here.
            assertTrue(binder.transact(ProfileManagerStub.BASE_CODE + code, data, reply, 0))
            // Rewinds the reply, which the stub left positioned after what it wrote.
            reply.setDataPosition(0)
            // Turns an exception the stub wrote into the reply back into a thrown one, which the
            // failure test relies on.
            reply.readException()
            return reply.read()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * A non-zero int in front marks a present Profile; zero means null.
     */
    private fun Parcel.profile(): Profile? = if (readInt() != 0) Profile.CREATOR.createFromParcel(this) else null

    private fun get(uuid: UUID) = call(8, { writeSerializable(uuid) }) { profile() }

    private fun current() = call(10) { profile() }

    @Test
    fun everyTransactionRepliesOverParcels() {
        val url = "http://localhost:1/profile"
        // Creation takes the type's ordinal, a name and a source, and replies with the new
        // profile's UUID.
        val a = call(1, { writeInt(Profile.Type.Url.ordinal); writeString("A"); writeString(url) }) { readSerializable() as UUID }
        val b = call(1, { writeInt(Profile.Type.File.ordinal); writeString("B"); writeString("b.yaml") }) { readSerializable() as UUID }
        val created = get(a)!!
        assertEquals(listOf("A", Profile.Type.Url, url), listOf(created.name, created.type, created.source))
        assertFalse(created.imported || created.active)
        // Only the last two are compared, in creation order, so profiles already in the list do
        // not matter.
        assertEquals(listOf(a, b), call(9) { List(readInt()) { Profile.CREATOR.createFromParcel(this).uuid } }.takeLast(2))

        assertNull(current())
        call(4, { writeSerializable(a) }) {}
        assertEquals(a, current()!!.uuid)
        call(4, { writeSerializable(b) }) {}
        // Starting b makes it the active one and leaves a no longer active.
        assertEquals(listOf(false, true), listOf(get(a)!!.active, get(b)!!.active))
        call(5, { writeSerializable(b) }) {}
        assertNull(current())

        call(11, { Profile(b, "B2", Profile.Type.File, "c.yaml", false, 5L, 6L, true, false).writeToParcel(this, 0) }) {}
        assertEquals(listOf("B2", "c.yaml", 5L, true), get(b)!!.run { listOf(name, source, interval, imported) })
        call(7, { writeSerializable(b) }) {}
        assertNull(get(b))

        assertEquals(a, call(2, { writeSerializable(a) }) { readSerializable() })
        // For a removed profile code 2 replies with a UUID other than the one given.
        assertNotEquals(b, call(2, { writeSerializable(b) }) { readSerializable() })
        // The int before the binder says whether one follows: 1 with a Binder, 0 with none.
        call(3, { writeSerializable(a); writeInt(1); writeStrongBinder(Binder()) }) {}
        call(3, { writeSerializable(a); writeInt(0) }) {}
    }

    @Test
    fun profilesAreReadBackFromTheFilesDirAsANewProcessWould() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val manager = ProfileManager(app)
        val uuid = manager.createProfile(Profile.Type.Url, "Kept", "k")
        manager.saveProfile(Profile(uuid, "Kept", Profile.Type.Url, "k", false, 5L, 6L, true, false))
        manager.startProfile(uuid)
        // A fresh repository over the file reads what the manager wrote, as another process would.
        val read = ProfileRepository(File(app.filesDir, "profiles_wifi.json")).get(uuid)!!
        assertEquals(listOf("Kept", true, true, 5L), listOf(read.name, read.active, read.imported, read.interval))
    }

    @Test
    fun failuresComeBackAsExceptions() {
        val missing = UUID.randomUUID()
        val notFound = assertThrows(IllegalArgumentException::class.java) { call(4, { writeSerializable(missing) }) {} }
        assertEquals("Profile $missing not found", notFound.message)

        // The port of a socket closed at once, so the fetch cannot connect.
        val closed = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }
        val url = "http://localhost:$closed/profile"
        val uuid = call(1, { writeInt(Profile.Type.Url.ordinal); writeString("A"); writeString("x") }) { readSerializable() as UUID }
        val sync = assertThrows(IllegalStateException::class.java) {
            call(6, { writeSerializable(uuid); writeString("Sync"); writeString(url); writeLong(60_000L) }) {}
        }
        // The remote IllegalStateException carries the connection failure's class name in its
        // message.
        assertTrue(sync.message, sync.message!!.contains("ConnectException"))
        val kept = get(uuid)!!
        // The edited fields are kept though the fetch failed, with imported and pending both
        // false.
        assertEquals(listOf("Sync", url, 60_000L, false, false), listOf(kept.name, kept.source, kept.interval, kept.imported, kept.pending))
    }
}
