/*
 * Stores the selected group, the selected node and the ping sort order in a private preference
 * file; each setter writes asynchronously with apply.
 */
package settings

import android.content.Context
import kotlinx.serialization.Serializable
import proxy.ProxySort

/**
 * The saved proxy choice: the group and node last selected, and how groups are sorted for ping.
 */
class ProxySettings(context: Context) {
    private val prefs = context.getSharedPreferences("proxy_settings", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string rather than null.
     */
    var group: String
        get() = prefs.getString("group", "") ?: ""
        set(value) = prefs.edit().putString("group", value).apply()

    var node: String
        get() = prefs.getString("node", "") ?: ""
        set(value) = prefs.edit().putString("node", value).apply()

    /**
     * An unset or unrecognised stored name falls back to Default, so renaming an enum constant
     * resets a saved choice.
     */
    var pingConfig: ProxySort
        get() = ProxySort.values().firstOrNull { it.name == prefs.getString("ping_config", null) } ?: ProxySort.Default
        set(value) = prefs.edit().putString("ping_config", value.name).apply()

    /**
     * Returns the stored node value itself.
     */
    fun currentProviderName(): String = node

    @Serializable
    enum class ProxyMode { Direct, Global, Rule }
}
