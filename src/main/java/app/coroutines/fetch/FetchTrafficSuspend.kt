package app.coroutines.fetch

import app.TrafficFetcher
import app.providers.ProviderScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the traffic of the given [ProviderScope], then switches to the main thread.
 */
class FetchTrafficSuspend constructor(
  private val fetcher: TrafficFetcher,
) {
  /**
   * queryTraffic runs on the caller's dispatcher; only the follow-up fetch moves to the main
   * thread.
   */
  suspend operator fun invoke(scope: ProviderScope) {
    val traffic = scope.getUptime()
    withContext(Dispatchers.Main) {
      // This starts only after queryTraffic has returned.
      fetcher.setTraffic(traffic)
    }
  }
}
