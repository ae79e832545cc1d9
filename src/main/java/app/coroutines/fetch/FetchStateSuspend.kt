package app.coroutines.fetch

import app.providers.ProviderScope

/**
 * Reads the state of the given [ProviderScope].
 */
class FetchStateSuspend {
  /**
   * Runs queryState on the caller's dispatcher, with no thread switch here.
   */
  suspend operator fun invoke(scope: ProviderScope) = scope.getTunnelState()
}
