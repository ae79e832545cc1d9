/*
 * Checks that trySendBlocking delivers into a channel with room and, after close, returns a closed
 * result instead of throwing.
 */
package app.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TrySendBlockingTest {
  @Test
  fun sendsOrGivesAClosedResult() = runBlocking {
    // Capacity one buffers the first value, so that send needs no waiting receiver.
    val channel = Channel<Int>(1)
    assertTrue(channel.trySendBlocking(1).isSuccess)
    assertEquals(1, channel.receive())
    channel.close()
    val result = channel.trySendBlocking(2)
    assertTrue(result.isClosed)
    assertTrue(result.exceptionOrNull() is ClosedSendChannelException)
  }
}
