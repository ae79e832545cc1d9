/*
 * Drives a dialog's progress indicator and text from StateListener callbacks.
 */
package app.remote.callback

import app.ui.binding.ProgressTextBinding as DialogFetchStatusBinding

class ProgressBarListener(
  private val binding: DialogFetchStatusBinding
) : StateListener {
  override fun onConnectionChanged(indeterminate: Boolean) {
    binding.progressIndicator.isIndeterminate = indeterminate
  }

  override fun onProgress(progress: Int) {
    // Animates the indicator to the new value instead of jumping to it.
    binding.progressIndicator.setProgressCompat(progress, true)
  }

  override fun onCode(code: Int) {
    // The code value becomes the maximum, so later progress values are scaled against it.
    binding.progressIndicator.max = code
  }

  override fun onMessage(message: String) {
    binding.text.text = message
  }
}
