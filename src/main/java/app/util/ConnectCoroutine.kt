package app.util

import android.text.TextUtils
import app.providers.ProviderScope
import com.zalrira.sweet.core.model.Proxy

public suspend fun ProviderScope.ConnectCoroutine(util: ConnAutoUtil) {
    val providers = getProxyNames(false)

    if (providers.isEmpty()) return

    // One provider skips the random draw. With several, any index is equally likely.
    val r = if (providers.size > 1) providers.indices.random() else 0
    val p = providers[r]

    healthCheck(p)
    val ret = getProxyGroup(p, util.settings.pingConfig)

    if (ret.proxies.isEmpty()) return

    var i = 65535
    ret.proxies.forEach {
        android.util.Log.d("ping", it.name + ", " + it.delay)
        i = minOf(i, it.delay)
    }

    val retPing = arrayListOf<Proxy>()
    ret.proxies.forEach {
        // Pings 120, 3500 and 800 keep 120 and 800.
        if (it.delay < 3000) {
            retPing.add(it)
        }
    }

    var a = retPing.filter {
        it.name == util.settings.node
    }

    var s = ""
    // Pick anew when no group or node is saved, or the saved node is not among the fast proxies.
    if (TextUtils.isEmpty(util.settings.group) || TextUtils.isEmpty(util.settings.node) || a.isEmpty()) {
        // Pick a random fast proxy, or the fastest one when none is below the limit
        val node = if (retPing.isNotEmpty()) {
            retPing[retPing.indices.random()].name
        } else {
            // ret.proxies is non-empty here, so index 0 exists.
            ret.proxies.sortedWith { o1, o2 -> compareValues(o1.delay, o2.delay) }[0].name
        }
        // Stored so later runs reuse this choice.
        util.settings.group = p
        util.settings.node = node
        isProxyInGroup(p, node)
        s = "random select: " + p + ", " + node
    } else {
        isProxyInGroup(util.settings.group, util.settings.node)
        s = "last select: " + p + ", " + util.settings.node
    }

    android.util.Log.d("ConnectUtil", s)
}
