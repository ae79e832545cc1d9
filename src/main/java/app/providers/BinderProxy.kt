/*
 * Fetches two service binders through one remote binder.
 */
package app.providers

import android.os.IBinder
import android.os.Parcel
import ipc.RemoteService

/**
 * Client proxy of a remote service binder in another process.
 */
class BinderProxy(private val remote: IBinder) : RemoteService {
    override fun clash(): IBinder = query(1)

    override fun profile(): IBinder = query(2)

    /**
     * A synchronous call with code 1 for clash() and 2 for profile(); readException rethrows a
     * remote exception, a null binder fails on !!, and both parcels are recycled either way.
     */
    private fun query(code: Int): IBinder {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.zalrira.sweet.service.remote.IRemoteService")
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply.readStrongBinder()!!
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
