/*
 * Holds the app's broadcast action strings, its broadcast permission and a provider authority.
 * Several action names are aliases that share one string value.
 */
package constants

object BroadcastActions {
    private const val PREFIX = "com.zalrira.sweetvpn.intent.action."

    const val ACTION_SERVICE_RECREATED = PREFIX + "SERVICE_RECREATED"
    /**
     * Both names are one action, so a filter on either matches the same broadcast.
     */
    const val ACTION_PROCESS_CREATED = ACTION_SERVICE_RECREATED
    const val ACTION_STARTED = PREFIX + "CLASH_STARTED"
    /**
     * Equal strings, so SweetVpnService's ACTION_SERVICE_STARTED reaches Broadcasts as
     * ACTION_STARTED; stopped works the same way.
     */
    const val ACTION_SERVICE_STARTED = ACTION_STARTED
    const val ACTION_STOPPED = PREFIX + "CLASH_STOPPED"
    const val ACTION_SERVICE_STOPPED = ACTION_STOPPED
    const val ACTION_PROFILE_CHANGED = PREFIX + "PROFILE_CHANGED"
    const val ACTION_PROFILE_LOADED = PREFIX + "PROFILE_LOADED"
    /**
     * ACTION_STOP, ACTION_REQUEST_STOP and ACTION_CLOSE are one action.
     */
    const val ACTION_STOP = PREFIX + "CLASH_REQUEST_STOP"
    const val ACTION_REQUEST_STOP = ACTION_STOP
    const val ACTION_CLOSE = ACTION_STOP
}

object Permissions {
    const val BROADCAST_PERMISSION = "com.zalrira.sweetvpn.permission.RECEIVE_BROADCASTS"
}

object ProviderInfo {
    const val AUTHORITY = "com.zalrira.sweetvpn.status"
}
