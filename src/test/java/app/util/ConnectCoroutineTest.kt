/*
 * Checks how ConnectCoroutine picks a node. The connect helper builds a reflective ProviderScope
 * whose only group, Proxy, holds the given delays, runs the auto-connect under runBlocking and
 * returns the node that was passed to isProxyInGroup. The shared util keeps its ProxySettings
 * across calls, so setting its node before a call decides whether a saved node exists.
 */
package app.util

import app.providers.ProviderScope
import com.zalrira.sweet.core.model.Proxy
import com.zalrira.sweet.core.model.ProxyGroup
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import settings.ProxySettings

/** Auto-connect's rule: a random node under 3000 ms, the saved one while it is still fast, else the fastest. */
@RunWith(RobolectricTestRunner::class)
class ConnectCoroutineTest {
    private val util = ConnAutoUtil(ProxySettings(RuntimeEnvironment.getApplication()))

    /** Runs auto-connect against a core whose one select group "Proxy" has these delays; gives the node it selected. */
    private fun connect(vararg delays: Pair<String, Int>): String {
        val offered = ProxyGroup(Proxy.Type.Selector, "", delays.map { Proxy(it.first, it.first, Proxy.Type.Socks5, it.second) })
        var selected = ""
        // The dynamic proxy answers getProxyNames, getProxyGroup and isProxyInGroup; every other
        // call returns Unit. isProxyInGroup answers true and records its first two arguments as
        // group/node.
        val core = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProviderScope::class.java)) { _, method, args ->
            when (method.name) {
                "getProxyNames" -> listOf("Proxy")
                "getProxyGroup" -> offered
                "isProxyInGroup" -> true.also { selected = "${args[0]}/${args[1]}" }
                else -> Unit
            }
        } as ProviderScope
        runBlocking { core.ConnectCoroutine(util) }
        // The settings must then hold the same group and node, so the choice is saved as well as
        // applied.
        assertEquals(selected, with(util.settings) { "$group/$node" })
        return selected.substringAfter('/')
    }

    @Test
    fun picksAFastNodeKeepsTheSavedOneWhileFastElseTheFastest() {
        // Clearing node before each of the 30 runs forces a fresh pick. b at 3500 ms must not come
        // out, while a and c, both under 3000, must each appear at least once.
        val picks = List(30) { util.settings.node = ""; connect("a" to 120, "b" to 3500, "c" to 800) }
        assertEquals(setOf("a", "c"), picks.toSet())
        util.settings.node = "c"
        repeat(10) { assertEquals("c", connect("a" to 120, "b" to 3500, "c" to 800)) }
        // c at exactly 3000 ms no longer counts as fast, so the saved c gives way to a, the only
        // node under 3000.
        assertEquals("a", connect("a" to 120, "c" to 3000))
        // With no node under 3000, the smallest delay wins: b at 3100 beats 5000 and the saved c
        // at 65535.
        assertEquals("b", connect("a" to 5000, "b" to 3100, "c" to 65535))
    }
}
