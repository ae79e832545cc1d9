package util

import android.content.Context
import android.content.Intent
import constants.Permissions

/**
 * Broadcasts to this app only; receivers must hold the app's broadcast permission.
 */
fun Context.sendBroadcastSelf(intent: Intent) {
    sendBroadcast(intent.setPackage(packageName), Permissions.BROADCAST_PERMISSION)
}
