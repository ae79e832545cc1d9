package service

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Process-wide holder of the remote-config loader state shared by FirstActivity and
 * FetchAndActivateCallable.
 */
class ServiceHolder private constructor() {
    val loader = Loader()

    class Loader {
        lateinit var remoteConfig: FirebaseRemoteConfig
        lateinit var mActivity: Activity
        var callback: (Map<String, Any>) -> Unit = {}
    }

    companion object {
        private val holder by lazy { ServiceHolder() }

        @JvmStatic
        fun getInstance(): ServiceHolder = holder
    }
}
