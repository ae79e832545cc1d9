/*
 * Shows a non-cancelable progress dialog while a suspend block runs and dismisses it in finally,
 * so it closes even when the block throws. The block gets a RemoteSession whose withSession runs
 * its callback against the dialog's listener on the main dispatcher.
 */
package app.remote.callback

import android.content.Context
import app.ui.binding.ProgressTextBindingImpl
import resources.ResourceUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.withModelProgressBar(
  block: suspend RemoteSession.() -> Unit
) {
  val binding =
    ProgressTextBindingImpl(null, ResourceUtils.getLayoutInflater(this).inflate(com.zalrira.sweetvpn.R.layout.dialog_fetch_status, null, false))
  val dialog = MaterialAlertDialogBuilder(this).apply {
    setCancelable(false)
    setView(binding.root)
  }.create()
  dialog.show()
  val listener = ProgressBarListener(binding)
  try {
    block.invoke(
      object : RemoteSession {
        override suspend fun withSession(block: Function2<in StateListener, in Continuation<in Unit>, *>) {
          // View updates must run on the main thread, whatever dispatcher the caller is on.
          withContext(Dispatchers.Main) {
            ProgressConfigureSuspend(block as suspend StateListener.() -> Unit, listener)()
          }
        }
      }
    )
  } finally {
    dialog.dismiss()
  }
}
