package util

import android.os.Parcel
import kotlinx.coroutines.runBlocking

/**
 * Runs a suspending binder handler to completion, so the reply is filled before onTransact returns.
 * A failure replaces the reply with the exception (a parcel only carries a few RuntimeException kinds).
 */
fun Parcel.runAsync(reply: Parcel, block: suspend (Parcel) -> Unit) {
    runBlocking {
        try {
            block(reply)
        } catch (e: Exception) {
            reply.setDataPosition(0)
            reply.setDataSize(0)
            val carried = e is SecurityException || e is IllegalArgumentException || e is IllegalStateException ||
                e is NullPointerException || e is UnsupportedOperationException
            reply.writeException(if (carried) e else IllegalStateException(e.toString(), e))
        }
    }
}
