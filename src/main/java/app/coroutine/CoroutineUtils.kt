package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

object CoroutineUtils {

    /**
     * Cancels the job of [scope] and blocks the current thread until it has completed.
     */
    @JvmStatic
    fun cancelAndJoinBlocking(scope: CoroutineScope): Unit = runBlocking {
        // job throws IllegalStateException if the scope's context holds no Job.
        val job = scope.coroutineContext.job
        job.cancel()
        // Waits for cancellation handlers and finally blocks to finish.
        job.join()
    }

}
