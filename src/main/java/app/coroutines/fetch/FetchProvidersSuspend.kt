package app.coroutines.fetch

import app.providers.ProviderScope

/**
 * Reads the providers of the given [ProviderScope].
 */
class FetchProvidersSuspend {
  /**
   * Runs queryProviders on the caller's dispatcher, with no thread switch here.
   */
  suspend operator fun invoke(scope: ProviderScope) = scope.getProviders()
}
