/*
 * Checks that handlers from HandlerFactory.createHandler mark the messages they send as
 * asynchronous exactly when asked to.
 */
package app.handler

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {
  @Test
  fun asyncHandlersSendAsynchronousMessages() {
    val sent = listOf(true, false).map { async ->
      val handler = HandlerFactory.createHandler(Looper.getMainLooper(), async)
      // The flag is read after sendMessage, so it shows what sending through the handler did to
      // the message.
      Message.obtain(handler) {}.also { handler.sendMessage(it) }.isAsynchronous
    }
    assertEquals(listOf(true, false), sent)
  }
}
