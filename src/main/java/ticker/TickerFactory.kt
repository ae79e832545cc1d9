package ticker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

object TickerFactory {
    /**
     * Sends the current time at once and then every [periodMs]; a slow reader only sees the latest.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun create(scope: CoroutineScope, periodMs: Long): ReceiveChannel<Long> =
        scope.produce(capacity = Channel.CONFLATED) {
            while (true) {
                send(System.currentTimeMillis())
                delay(periodMs)
            }
        }
}
