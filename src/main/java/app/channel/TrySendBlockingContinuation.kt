package app.channel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
internal suspend inline fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    // Suspends until delivered; any exception from send becomes a closed result instead of
    // propagating, unless the caller itself was cancelled.
    val onSuccess: Result<Unit?> = runCatching { send(element) }
    return onSuccess.exceptionOrNull()?.let { currentCoroutineContext().ensureActive(); ChannelResult.closed<Unit>(it) } ?: ChannelResult.success(Unit)
}
