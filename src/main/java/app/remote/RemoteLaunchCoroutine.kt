/*
 * Runs RemoteManager's endless state loop from within a coroutine scope.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.RemoteLaunchCoroutine(): Unit = RemoteManager.watch()
