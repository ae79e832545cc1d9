package ipc

import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service binder's interface: hands out the clash and profile manager binders.
 */
interface RemoteService {
    fun clash(): IBinder

    fun profile(): IBinder
}

/**
 * Runs a blocking transaction off the caller's thread.
 */
suspend fun IBinder.transactAndWait(code: Int, data: Parcel, reply: Parcel): Boolean = withContext(Dispatchers.IO) {
    transact(code, data, reply, 0)
}
