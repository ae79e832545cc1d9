package com.zalrira.sweetvpn

import service.ServiceHolder

/**
 * Fetches and activates the remote config again and hands profileConf to the loader's callback.
 */
class FetchAndActivateCallable(private val map: ConfigMap) {
    operator fun invoke() {
        val loader = ServiceHolder.getInstance().loader
        loader.remoteConfig.fetchAndActivate().addOnCompleteListener(loader.mActivity) { task ->
            if (task.isSuccessful) {
                map["profileConf"] = loader.remoteConfig.getLong("profileConf")
                loader.callback(map)
            }
        }
    }
}
