/*
 * Host values are read on every access: a JVM system property, when set, wins over the bundled
 * string resource.
 */
package com.zalrira.sweetvpn

import global.AppScope

object ProfileFetchContinuation {
    val DEFAULT_HOST: String
        get() = System.getProperty("sweetvpn.host.default")
            ?: AppScope.application.getString(R.string.profile_host_default)

    val SPARTAN_HOST: String
        get() = System.getProperty("sweetvpn.host.spartan")
            ?: AppScope.application.getString(R.string.profile_host_spartan)
}
