/*
 * Contract for querying and changing the running proxy core: most calls return at once, while
 * healthCheck and updateProvider suspend, and overrides are read and written per ProxyMode.
 */
package app.providers

import com.zalrira.sweet.core.model.ConfigurationOverride
import com.zalrira.sweet.core.model.Provider
import com.zalrira.sweet.core.model.ProviderList
import com.zalrira.sweet.core.model.ProxyGroup
import com.zalrira.sweet.core.model.TunnelState
import com.zalrira.sweet.core.model.UiConfiguration
import proxy.ProxySort
import settings.ProxySettings.ProxyMode

/**
 * Client side of the service's IClashManager.
 */
interface ProviderScope {
    /**
     * Takes a nullable Callback, so null can be passed in place of one.
     */
    fun registerCallback(callback: Callback?)

    fun getTunnelState(): TunnelState

    fun getProviders(): ProviderList

    fun getUptime(): Long

    suspend fun healthCheck(name: String)

    fun getUiConfiguration(): UiConfiguration

    fun getProxyNames(all: Boolean): List<String>

    fun getProxyGroup(name: String, proxySort: ProxySort): ProxyGroup

    fun isProxyInGroup(group: String, name: String): Boolean

    suspend fun updateProvider(type: Provider.Type, name: String)

    fun getConfigurationOverride(mode: ProxyMode): ConfigurationOverride

    fun setConfigurationOverride(mode: ProxyMode, override: ConfigurationOverride)

    fun setMode(mode: ProxyMode)
}
