package app.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrySendBlockingTest {
  @Test
  fun sendsOrGivesAClosedResult() = runBlocking {
    val channel = Channel<Int>(1)
    assertTrue(channel.trySendBlocking(1).isSuccess)
    assertEquals(1, channel.receive())
    channel.close()
    val result = channel.trySendBlocking(2)
    assertTrue(result.isClosed)
    assertTrue(result.exceptionOrNull() is ClosedSendChannelException)
  }

  @Test
  fun aCancelledSenderStopsInsteadOfGettingAClosedResult() = runBlocking {
    val full = Channel<Int>(1).apply { trySend(0) }
    var goneOn = false
    val sender = launch { full.trySendBlocking(1); goneOn = true }
    yield()
    sender.cancelAndJoin()
    assertFalse(goneOn)
  }
}
