package status

import android.content.Context
import android.net.Uri
import android.util.Log
import constants.ProviderInfo

class StatusClient(private val context: Context) {
    /**
     * The running profile's name, or null while the VPN is stopped or the provider cannot be asked.
     */
    fun currentProfile(): String? {
        return try {
            val uri = Uri.Builder().scheme("content").authority(ProviderInfo.AUTHORITY).build()
            context.contentResolver.call(uri, "currentProfile", null, null)?.getString("name")
        } catch (e: Exception) {
            Log.w("Sweet", "Query current profile: $e", e)
            null
        }
    }
}
