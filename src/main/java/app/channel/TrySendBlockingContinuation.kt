package app.channel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
internal suspend inline fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    // Suspends until delivered; any exception from send becomes a closed result instead of
    // propagating.
    val onSuccess: Result<Unit?> = runCatching { send(element) }
    return onSuccess.exceptionOrNull()?.let { ChannelResult.closed<Unit>(it) } ?: ChannelResult.success(Unit)
}
