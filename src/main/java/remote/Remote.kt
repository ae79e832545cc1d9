package remote

import app.providers.ClashManagerProxy
import app.providers.IProfileManager
import app.providers.ProviderScope
import app.remote.RemoteManager
import ipc.RemoteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] against the clash manager of the bound service, waiting until it is bound.
 */
suspend fun <T> withClash(block: suspend ProviderScope.() -> T): T = withContext(Dispatchers.IO) {
    ClashManagerProxy(awaitRemote().clash()).block()
}

/**
 * Runs [block] against the profile manager of the bound service, waiting until it is bound.
 */
suspend fun <T> withProfile(block: suspend IProfileManager.() -> T): T = withContext(Dispatchers.IO) {
    (awaitRemote().profile() as IProfileManager).block()
}

private suspend fun awaitRemote(): RemoteService = RemoteManager.service.binder.awaitValue()
