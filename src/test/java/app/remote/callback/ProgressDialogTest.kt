/*
 * Checks withModelProgressBar as a screen on the main thread uses it: the dialog stays up and
 * cannot be cancelled while the block runs, mirrors the session's code, progress and message, and
 * is dismissed when the block ends by returning or throwing. show runs the block in MainScope,
 * idles the main looper so the dialog appears, hands it to a check, then opens the gate and
 * returns the outcome.
 */
package app.remote.callback

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalrira.sweetvpn.AppHost
import com.zalrira.sweetvpn.R
import com.zalrira.sweetvpn.ResultActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProgressDialogTest {
    private val activity = AppHost().bindRemoteService().let { Robolectric.buildActivity(ResultActivity::class.java).setup().get() }

    /** Runs withModelProgressBar on the main thread as a screen would; [step] sees the dialog while the block waits for the gate. */
    private fun show(block: suspend RemoteSession.(CompletableDeferred<Unit>) -> Unit, step: (Dialog) -> Unit): Result<Unit> {
        val gate = CompletableDeferred<Unit>()
        // runCatching keeps a failure of the block inside the Result, so the deferred completes
        // normally either way.
        val run = MainScope().async { runCatching { activity.withModelProgressBar { block(gate) } } }
        // Idling runs the coroutine up to the gate, by which point the dialog is showing.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        step(dialog)
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // getCompleted throws unless the block finished during the second idle.
        return run.getCompleted()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun dialogIsModalWhileTheBlockRunsAndShowsTheSession() {
        val session: suspend StateListener.() -> Unit = {
            onConnectionChanged(false)
            onCode(400)
            onProgress(100)
            onMessage("Fetching profile")
        }
        // The cast matches withSession's parameter, the Function2 form of a suspend lambda with a
        // receiver, whose second argument is the Continuation.
        val result = show({ withSession(session as Function2<StateListener, Continuation<Unit>, Any?>); it.await() }) { dialog ->
            assertTrue(dialog.isShowing)
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.onBackPressed()
            assertTrue(dialog.isShowing)
            val bar = dialog.findViewById<LinearProgressIndicator>(R.id.progress_indicator)
            // onCode(400) sets the maximum and onProgress(100) the value, so the bar is
            // determinate at 100 of 400.
            assertEquals(listOf(false, 400, 100), listOf(bar.isIndeterminate, bar.max, bar.progress))
            assertEquals("Fetching profile", dialog.findViewById<TextView>(R.id.text).text.toString())
        }
        assertTrue(result.isSuccess)
    }

    @Test
    fun dialogClosesWhenTheBlockFails() {
        val failure = IllegalStateException("no profile")
        val result = show({ it.await(); throw failure }) { assertTrue(it.isShowing) }
        // The very exception thrown in the block comes back, not a wrapper.
        assertEquals(failure, result.exceptionOrNull())
    }
}
