/*
 * Exposes an IProfileManager over Android Binder. onTransact decodes each incoming call code from
 * the data parcel and checks the interface token. It then hands a block to runAsync along with the
 * reply parcel, and that block runs the matching suspend method and writes its result back. Each
 * suspend override forwards unchanged to delegate, so one class holds both a local forwarding
 * implementation and the server side of the wire protocol. Callers must write arguments in exactly
 * the order they are read here.
 */
package app.providers

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.zalrira.sweet.service.model.Profile
import util.runAsync
import java.util.UUID

/**
 * Because the class is open, subclasses can override the forwarding methods. Transactions for
 * save, remove, get, create, scheduleSync and registerCallback go through this object's methods
 * and so reach such overrides, while the other codes call delegate directly.
 */
open class ProfileManagerStub(val delegate: IProfileManager) : Binder(), IProfileManager {
    /**
     * Each known code reads its arguments, hands its block to runAsync and returns true. The reply
     * parcel is filled only inside that block.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            BASE_CODE + 11 -> {
                // A null reply, as with a one-way call, makes the code return false before
                // anything is read, so every handled method needs a two-way transaction.
                reply ?: return false
                // enforceInterface reads the caller's interface token and throws if it differs
                // from DESCRIPTOR. It must run before the argument reads because the token comes
                // first in the parcel.
                data.enforceInterface(DESCRIPTOR)
                val profile = Profile.CREATOR.createFromParcel(data)
                data.runAsync(reply) { reply -> saveProfile(profile); reply.writeNoException() }
                return true
            }

            BASE_CODE + 7 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                // The serializable value is cast to UUID, so a null or non-UUID value throws here
                // before runAsync is reached.
                val uuid = data.readSerializable() as UUID
                data.runAsync(reply) { reply -> removeProfile(uuid); reply.writeNoException() }
                return true
            }

            BASE_CODE + 8 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                data.runAsync(reply) { reply ->
                    val res = getProfile(uuid)
                    reply.writeNoException()
                    // A nullable result is written as int 1 followed by the Profile, or as int 0
                    // alone when it is null. The caller must read the flag before trying to read a
                    // Profile.
                    if (res != null) {
                        reply.writeInt(1)
                        res.writeToParcel(reply, 0)
                    } else {
                        reply.writeInt(0)
                    }
                }
                return true
            }

            BASE_CODE + 9 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                data.runAsync(reply) { reply ->
                    val res = delegate.getAllProfiles()
                    reply.writeNoException()
                    // The list is written as its count and then each Profile, with no per-item
                    // flag. For two profiles the reply holds 2 and then two Profile records.
                    reply.writeInt(res.size)
                    for (v in res) {
                        v.writeToParcel(reply, 0)
                    }
                }
                return true
            }

            BASE_CODE + 10 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                data.runAsync(reply) { reply ->
                    val res = delegate.getCurrentProfile()
                    reply.writeNoException()
                    if (res != null) {
                        reply.writeInt(1)
                        res.writeToParcel(reply, 0)
                    } else {
                        reply.writeInt(0)
                    }
                }
                return true
            }

            BASE_CODE + 1 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                // The type arrives as an index into Profile.Type.values(), so an index outside 0
                // until the number of types throws before any work starts.
                val type = Profile.Type.values()[data.readInt()]
                // A null string fails the !! check and throws, so both name and source are
                // required.
                val name = data.readString()!!
                val source = data.readString()!!
                data.runAsync(reply) { reply ->
                    val res = createProfile(type, name, source)
                    reply.writeNoException()
                    reply.writeSerializable(res)
                }
                return true
            }

            BASE_CODE + 4 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                data.runAsync(reply) { reply ->
                    delegate.startProfile(uuid)
                    reply.writeNoException()
                }
                return true
            }

            BASE_CODE + 5 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                data.runAsync(reply) { reply ->
                    delegate.stopProfile(uuid)
                    reply.writeNoException()
                }
                return true
            }

            BASE_CODE + 6 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                // Callers must write the fields in this order: UUID, name, url, then a long
                // interval.
                val oldUUID = data.readSerializable() as UUID
                val name = data.readString()!!
                val url = data.readString()!!
                val interval = data.readLong()
                data.runAsync(reply) { reply ->
                    scheduleSync(oldUUID, name, url, interval)
                    reply.writeNoException()
                }
                return true
            }

            BASE_CODE + 2 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                data.runAsync(reply) { reply ->
                    val res = delegate.resolveUuid(uuid)
                    reply.writeNoException()
                    reply.writeSerializable(res)
                }
                return true
            }

            BASE_CODE + 3 -> {
                reply ?: return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                // An int flag comes before the binder. A value of 0 registers a null callback,
                // while any other value means a binder follows, and a null binder then throws.
                val callback = if (data.readInt() != 0) {
                    data.readStrongBinder()!!.let {
                        ProfileCallback::class
                        // Use the local object directly, otherwise wrap the remote binder
                        if (it is ProfileCallback) {
                            it
                        } else {
                            ProfileCallbackProxy(it)
                        }
                    }
                } else {
                    null
                }
                data.runAsync(reply) { reply ->
                    registerCallback(uuid, callback)
                    reply.writeNoException()
                }
                return true
            }
        }

        // Unhandled codes fall through to Binder.onTransact, which answers the standard system
        // transactions such as the interface query served by getInterfaceDescriptor.
        return super.onTransact(code, data, reply, flags)
    }

    override fun getInterfaceDescriptor(): String = DESCRIPTOR

    /**
     * Like the overrides below it, this forwards to delegate unchanged, so null results and
     * exceptions are whatever delegate produces.
     */
    override suspend fun getProfile(uuid: UUID): Profile? = delegate.getProfile(uuid)

    override suspend fun getAllProfiles(): List<Profile> = delegate.getAllProfiles()

    override suspend fun registerCallback(uuid: UUID, callback: ProfileCallback?) = delegate.registerCallback(uuid, callback)

    override suspend fun removeProfile(uuid: UUID) = delegate.removeProfile(uuid)

    override suspend fun saveProfile(profile: Profile) = delegate.saveProfile(profile)

    override suspend fun resolveUuid(uuid: UUID): UUID = delegate.resolveUuid(uuid)

    override suspend fun startProfile(uuid: UUID) = delegate.startProfile(uuid)

    override suspend fun stopProfile(uuid: UUID) = delegate.stopProfile(uuid)

    override suspend fun createProfile(type: Profile.Type, name: String, source: String): UUID =
        delegate.createProfile(type, name, source)

    override suspend fun getCurrentProfile(): Profile? = delegate.getCurrentProfile()

    override suspend fun scheduleSync(uuid: UUID, name: String, source: String, interval: Long) =
        delegate.scheduleSync(uuid, name, source, interval)

    companion object {
        // BASE_CODE sits one below FIRST_CALL_TRANSACTION, so BASE_CODE + 1 equals
        // FIRST_CALL_TRANSACTION (1). The handled codes run from BASE_CODE + 1 through BASE_CODE +
        // 11.
        public const val BASE_CODE: Int = IBinder.FIRST_CALL_TRANSACTION - 1

        // This string must match the token the calling side writes, because enforceInterface
        // compares against it.
        private const val DESCRIPTOR = "com.zalrira.sweet.service.remote.IProfileManager"
    }
}
