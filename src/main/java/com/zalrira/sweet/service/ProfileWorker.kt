/*
 * Downloads Url profile sources over HTTP and stores each body as the profile's configuration
 * file, then marks the record imported through ProfileManager.update. sync picks either one named
 * profile or every due Url profile and downloads them one after another. A failure clears pending
 * and is rethrown, which ends that sync call.
 */
package com.zalrira.sweet.service

import android.content.Context
import app.data.Repositories
import com.zalrira.sweet.service.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit

class ProfileWorker(val context: Context) {
    /**
     * Downloads profile [uuid], or with null every Url profile whose interval has passed.
     */
    suspend fun sync(uuid: UUID?) {
        val now = System.currentTimeMillis()
        val profiles = if (uuid != null) {
            listOf(Repositories.wifiRepository().get(uuid) ?: throw IllegalArgumentException("Profile $uuid not found"))
        } else {
            // Due means updatedAt + interval <= now. With updatedAt 1_000_000 and interval
            // 3_600_000, the profile becomes due once now reaches 4_600_000. An interval of 0
            // makes a Url profile due on every such call.
            Repositories.wifiRepository().all().filter { it.type == Profile.Type.Url && it.updatedAt + it.interval <= now }
        }
        for (profile in profiles) {
            download(profile)
        }
    }

    private suspend fun download(profile: Profile) {
        try {
            val text = withContext(Dispatchers.IO) {
                val connection = URL(profile.source).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    // Reading responseCode sends the request; any code other than 200 throws
                    // before the body is read.
                    val code = connection.responseCode
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw IOException("Fetch ${profile.source}: HTTP $code")
                    }
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    // disconnect runs on success and failure alike, after the body has been read
                    // in full.
                    connection.disconnect()
                }
            }
            withContext(Dispatchers.IO) {
                val file = ProfileManager.configFile(context, profile.uuid)
                // Creates the directory tree on first download; writeText then replaces any
                // earlier file whole.
                file.parentFile?.mkdirs()
                file.writeText(text)
            }
            val updatedAt = System.currentTimeMillis()
            // The time is taken after the file write, so updatedAt marks when a usable
            // configuration existed.
            ProfileManager.update(profile.uuid) { it.copy(updatedAt = updatedAt, imported = true, pending = false) }
        } catch (e: Exception) {
            // Only pending is cleared on failure. The timestamp is unchanged, so a due profile
            // stays due.
            ProfileManager.update(profile.uuid) { it.copy(pending = false) }
            throw e
        }
    }

    companion object {
        /**
         * 10 seconds becomes 10_000 ms, an Int because the connection's timeout setters take Int.
         */
        private val TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10).toInt()

        @JvmStatic
        suspend fun run(worker: ProfileWorker, uuid: UUID?) = worker.sync(uuid)
    }
}
