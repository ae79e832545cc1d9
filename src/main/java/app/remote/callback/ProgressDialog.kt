package app.remote.callback

import android.content.Context
import app.ui.binding.DialogFetchStatusBinding
import app.util.ResourceUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dialog cannot be cancelled while block runs. It is dismissed in finally, so failures and
 * cancellation also close it.
 */
suspend fun Context.withModelProgressBar(
  block: suspend RemoteSession.() -> Unit
) {
  val binding =
    DialogFetchStatusBinding.inflate(ResourceUtils.getLayoutInflater(this))
  val dialog = MaterialAlertDialogBuilder(this).apply {
    setCancelable(false)
    setView(binding.root)
  }.create()
  dialog.show()
  val listener = ProgressBarListener(binding)
  try {
    block.invoke(
      object : RemoteSession {
        override suspend fun withSession(block: suspend StateListener.() -> Unit) {
          // The listener writes to views, so session callbacks run on the main thread.
          withContext(Dispatchers.Main) {
            ProgressConfigureSuspend(block, listener)()
          }
        }
      }
    )
  } finally {
    dialog.dismiss()
  }
}
