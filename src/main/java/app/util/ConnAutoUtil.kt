/*
 * Runs ConnectCoroutine for these settings inside a withClash block.
 */
package app.util

import remote.withClash
import settings.ProxySettings

class ConnAutoUtil(val settings: ProxySettings) {
    suspend fun autoConnect() {
        withClash { ConnectCoroutine(this@ConnAutoUtil) }
    }
}
