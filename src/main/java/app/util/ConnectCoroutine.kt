package app.util

import android.text.TextUtils
import app.providers.ProviderScope
import com.zalrira.sweet.core.model.Proxy

public suspend fun ProviderScope.ConnectCoroutine(util: ConnAutoUtil) {
    val providers = getProxyNames(false)

    if (providers.isEmpty()) return

    // One provider skips the random draw. With several, any index is equally likely.
    val index = if (providers.size > 1) providers.indices.random() else 0
    val groupName = providers[index]

    healthCheck(groupName)
    val proxyGroup = getProxyGroup(groupName, util.settings.pingConfig)

    if (proxyGroup.proxies.isEmpty()) return

    var minDelay = 65535
    proxyGroup.proxies.forEach {
        android.util.Log.d("ping", it.name + ", " + it.delay)
        minDelay = minOf(minDelay, it.delay)
    }

    val fastProxies = arrayListOf<Proxy>()
    proxyGroup.proxies.forEach {
        // Delays 120, 3500 and 800 keep 120 and 800.
        if (it.delay < 3000) {
            fastProxies.add(it)
        }
    }

    var savedNodes = fastProxies.filter {
        it.name == util.settings.node
    }

    var message = ""
    // Pick anew when no group or node is saved, or the saved node is not among the fast proxies.
    if (TextUtils.isEmpty(util.settings.group) || TextUtils.isEmpty(util.settings.node) || savedNodes.isEmpty()) {
        // Pick a random fast proxy, or the fastest one when none is below the limit
        val node = if (fastProxies.isNotEmpty()) {
            fastProxies[fastProxies.indices.random()].name
        } else {
            // proxyGroup.proxies is non-empty here, so index 0 exists.
            proxyGroup.proxies.sortedWith { o1, o2 -> compareValues(o1.delay, o2.delay) }[0].name
        }
        // Stored so later runs reuse this choice.
        util.settings.group = groupName
        util.settings.node = node
        isProxyInGroup(groupName, node)
        message = "random select: " + groupName + ", " + node
    } else {
        isProxyInGroup(util.settings.group, util.settings.node)
        message = "last select: " + groupName + ", " + util.settings.node
    }

    android.util.Log.d("ConnectUtil", message)
}
