/*
 * Builds a comma-separated list of uid and name pairs for installed packages and passes it to the
 * native bridge. It rebuilds and resends the list after each package add or remove broadcast,
 * waiting 10 seconds before each rebuild.
 */
package service.modules

import android.app.Service
import android.content.Intent
import android.util.Log
import com.zalrira.sweet.core.bridge.Bridge
import com.zalrira.sweet.service.clash.module.Module
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class AppListCacheModule(service: Service) : Module<Unit>(service) {
    override suspend fun run() {
        // Signals whenever a package is installed or removed
        val packageEvent = receiveBroadcast(false, -1) {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        val packageManager = service.packageManager
        while (true) {
            @Suppress("DEPRECATION")
            val apps = packageManager.getInstalledPackages(0).map { app ->
                val uid = app.applicationInfo!!.uid

                // Packages sharing a user id are reported under that id, so several packages can
                // produce the same pair.
                val name = if (app.sharedUserId.isNullOrBlank()) {
                    app.packageName
                } else {
                    app.sharedUserId
                }
                uid to name
            }
            // For example, uid 10123 with package org.example becomes "10123:org.example".
            Bridge.nativeNotifyInstalledAppChanged(
                apps.joinToString(",") {
                    "${it.first}:${
                        it.second
                    }"
                }
            )
            Log.d("Sweet", "Installed ${apps.size} packages cached", null)
            packageEvent.receive()
            // The pause makes each rescan start at least 10 seconds after the triggering
            // broadcast.
            delay(TimeUnit.SECONDS.toMillis(10L))
        }
    }
}
