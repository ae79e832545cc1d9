/*
 * Runs a suspend block with the progress listener as its receiver.
 */
package app.remote.callback

class ProgressConfigureSuspend  constructor(
  private val block: suspend StateListener.() -> Unit,
  private val listener: ProgressBarListener
) {
  suspend operator fun invoke() = listener.block()
}
