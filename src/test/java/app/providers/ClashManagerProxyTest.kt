/*
 * Drives ClashManagerProxy against a core loaded from an inline config, through the binder the
 * bound RemoteService hands out, checking mode, uptime, proxy groups and their sorting, health
 * checks, providers, per-mode overrides and the UI configuration. a-up points at a listening
 * loopback socket and z-down at a port nobody listens on, so a health check can reach one and not
 * the other. Remote failures must come back as ordinary exceptions with the tunnel state
 * untouched.
 */
package app.providers

import android.content.Intent
import com.zalrira.sweet.core.bridge.Bridge
import com.zalrira.sweet.core.model.ConfigurationOverride
import com.zalrira.sweet.core.model.Provider
import com.zalrira.sweet.core.model.Proxy
import com.zalrira.sweet.service.RemoteService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import proxy.ProxySort
import settings.ProxySettings.ProxyMode
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ClashManagerProxyTest {
    /**
     * Kept open until up.use ends the test, so the a-up proxy has something accepting connections.
     */
    private val up = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * Only the port of a socket closed at once is kept, so nothing listens there and z-down fails
     * its check.
     */
    private val downPort = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }

    /** The client the app's withClash builds over the clash binder the bound RemoteService hands out. */
    private fun clash(): ClashManagerProxy {
        // Each call loads the same config, so every test starts in global mode with this group
        // layout.
        Bridge.nativeLoad(
            """
            mode: global
            proxies:
              - {name: z-down, type: http, server: localhost, port: $downPort}
              - {name: a-up, type: socks5, server: localhost, port: ${up.localPort}}
            proxy-groups:
              - {name: Proxy, type: select, proxies: [z-down, a-up]}
              - {name: Auto, type: url-test, proxies: [z-down, a-up]}
            proxy-providers: {pp: {}}
            rule-providers: {rp: {}}
            """.trimIndent(),
        )
        val service = Robolectric.buildService(RemoteService::class.java).create().get()
        return ClashManagerProxy((service.onBind(Intent()) as ipc.RemoteService).clash())
    }

    private fun ClashManagerProxy.order(sort: ProxySort) = getProxyGroup("Proxy", sort).proxies.map { it.name }

    @Test
    fun everyCallCrossesTheBinderToTheCore() = up.use {
        val clash = clash()
        assertEquals(ProxyMode.Global, clash.getTunnelState().mode)
        clash.setMode(ProxyMode.Direct)
        assertEquals(ProxyMode.Direct, clash.getTunnelState().mode)
        // The sleep keeps uptime at 1 ms or more.
        Thread.sleep(5)
        assertTrue(clash.getUptime() in 1..60_000)

        assertEquals(listOf("Proxy"), clash.getProxyNames(false))
        // The url-test group Auto shows up only when true is passed.
        assertEquals(listOf("Proxy", "Auto"), clash.getProxyNames(true))
        assertEquals(listOf("z-down", "a-up"), clash.order(ProxySort.Default))
        // Default keeps config order, z-down then a-up; Title sorts by name.
        assertEquals(listOf("a-up", "z-down"), clash.order(ProxySort.Title))
        runBlocking { clash.healthCheck("Proxy") }
        val group = clash.getProxyGroup("Proxy", ProxySort.Delay)
        // After the health check the delay sort puts the reachable a-up first.
        assertEquals(listOf("a-up", "z-down"), group.proxies.map { it.name })
        assertEquals(listOf(Proxy.Type.Socks5, Proxy.Type.Http), group.proxies.map { it.type })
        assertTrue(group.proxies[0].delay in 0..65534)
        // 65535 is what the unreachable proxy reports, above the 32767 limit ProxyItem shows as a
        // number.
        assertEquals(65535, group.proxies[1].delay)
        assertEquals(Proxy.Type.Selector to "z-down", group.type to group.now)
        assertTrue(clash.isProxyInGroup("Proxy", "a-up"))
        assertFalse(clash.isProxyInGroup("Proxy", "b-none"))
        // The selection now reads a-up, though only isProxyInGroup calls ran since it read z-down.
        assertEquals("a-up", clash.getProxyGroup("Proxy", ProxySort.Default).now)

        val providers = clash.getProviders()
        assertEquals(listOf("pp" to Provider.Type.Proxy, "rp" to Provider.Type.Rule), providers.map { it.name to it.type })
        // The sleep lets the update leave a strictly later updatedAt.
        Thread.sleep(5)
        runBlocking { clash.updateProvider(Provider.Type.Rule, "rp") }
        assertTrue(clash.getProviders()[1].updatedAt > providers[1].updatedAt)

        // Overrides are held per mode: setting Direct leaves Rule without a mixed port.
        assertNull(clash.getConfigurationOverride(ProxyMode.Direct).mixedPort)
        clash.setConfigurationOverride(ProxyMode.Direct, ConfigurationOverride(7890))
        assertEquals(7890, clash.getConfigurationOverride(ProxyMode.Direct).mixedPort)
        assertNull(clash.getConfigurationOverride(ProxyMode.Rule).mixedPort)
        val ui = clash.getUiConfiguration()
        // The UI configuration reports the current mode together with that mode's override.
        assertEquals(ProxyMode.Direct to 7890, ui.mode to ui.mixedPort)

        clash.registerCallback(object : Callback {})
        clash.registerCallback(null)
    }

    @Test
    fun remoteFailuresComeBackAsExceptions() = up.use {
        val clash = clash()
        val unknown = assertThrows(IllegalArgumentException::class.java) { clash.getProxyGroup("Nope", ProxySort.Default) }
        assertEquals("Unknown proxy group: Nope", unknown.message)
        assertThrows(IllegalArgumentException::class.java) { runBlocking { clash.healthCheck("Nope") } }
        // rp is a rule provider, so naming it with the Proxy type is rejected.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { clash.updateProvider(Provider.Type.Proxy, "rp") } }
        assertEquals(ProxyMode.Global, clash.getTunnelState().mode)
    }
}
