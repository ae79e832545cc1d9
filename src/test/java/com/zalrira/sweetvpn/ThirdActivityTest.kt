/*
 * Opens the proxy list from the main screen and checks it against the core from end to end. Two
 * loopback sockets act as proxy nodes in a profile served by ProfileHostStandIn, with an extra
 * url-test group named Auto over both. The list is first checked while empty; then a profile is
 * created and started. Once the core has chosen a node for the Proxy group and the main screen is
 * no longer connecting, the other node's row is clicked. The test passes when the core reports
 * that node as current, every member has a tested delay, and the rows show each delay and
 * highlight only the clicked node.
 */
package com.zalrira.sweetvpn

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.NativeAdCardBindingImpl
import com.google.android.material.color.MaterialColors
import com.zalrira.sweet.core.bridge.Bridge
import com.zalrira.sweet.service.ProfileManager
import com.zalrira.sweet.service.model.Profile
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import standin.ProfileHostStandIn

@RunWith(RobolectricTestRunner::class)
class ThirdActivityTest {
    /**
     * Walks the view tree depth first in child order and keeps only TextViews whose direct parent
     * is a RecyclerView, which are the proxy rows.
     */
    private fun rows(view: View): List<TextView> = when {
        view is TextView && view.parent is androidx.recyclerview.widget.RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun proxyListOpensFromTheMainScreenAndSelectsInTheCore() {
        val loopback = InetAddress.getLoopbackAddress()
        // Port 0 lets the system pick a free port; both sockets are bound to loopback, and they
        // stay open until the test ends, so the profile's two nodes point at local listening
        // ports.
        ServerSocket(0, 50, loopback).use { a ->
            ServerSocket(0, 50, loopback).use { b ->
                val server = ProfileHostStandIn.start(
                    AppHost.profile(a.localPort, b.localPort) + "  - {name: Auto, type: url-test, proxies: [node-1, node-2]}\n", null)
                try {
                    // The profile URL is built from the system property named by
                    // ProfileHostStandIn.DEFAULT_PROPERTY, and bindRemoteService hands back the
                    // same AppHost for openList to use.
                    openList(AppHost().bindRemoteService(), System.getProperty(ProfileHostStandIn.DEFAULT_PROPERTY) + "/profile")
                } finally {
                    server.stop()
                }
            }
        }
    }

    private fun openList(host: AppHost, url: String) {
        ShadowVpnService.setPrepareResult(null)
        val main = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        (main.design!!.binding as NativeAdCardBindingImpl).iconView.performClick()
        var opened: android.content.Intent? = null
        assertTrue(host.pumpUntil({
            // The elvis keeps the first match once found; nextStartedActivity consumes each intent
            // it returns, so other started activities are dropped while waiting.
            opened = opened ?: shadowOf(host.app).nextStartedActivity?.takeIf { it.component!!.className == ThirdActivity::class.java.name }
            opened != null
        }, 5000))
        val list = Robolectric.buildActivity(ThirdActivity::class.java, opened).setup().get()
        val binding = list.design!!.binding
        // With no profile active yet, the list shows the "No proxy groups" text and no tabs.
        assertTrue(host.pumpUntil({ binding.titleText.visibility == View.VISIBLE }, 10000))
        assertEquals("No proxy groups", binding.titleText.text.toString())
        assertEquals(0, binding.tabLayout.tabCount)

        // A profile becomes active: the main screen starts the VPN, the core loads it, auto-connect checks the delays.
        runBlocking {
            ProfileManager(host.app).run {
                val id = createProfile(Profile.Type.Url, "Test", url)
                scheduleSync(id, "Test", url, 60_000)
                startProfile(id)
            }
        }
        // Gives the node when the main screen's traffic fetcher and the core's Proxy group agree
        // on a non-empty name, and null otherwise, including when the group query gives null.
        val chosen = { main.getTrafficFetcher().node.takeIf { it.isNotEmpty() && Bridge.nativeQueryGroup("Proxy")?.now == it } }
        // Tap only once auto-connect has finished, so its own select can't land after the tap.
        val connecting = { main.design!!.binding.title?.contains(main.getString(R.string.connecting)) == true }
        // Three conditions at once: the Proxy tab exists, main screen and core agree on a node,
        // and the title no longer shows the connecting text.
        assertTrue(host.pumpUntil({ binding.tabLayout.tabCount == 1 && chosen() != null && !connecting() }, 20000))
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals("Proxy", binding.tabLayout.getTabAt(0)!!.text) // the url-test group gets no tab

        // With exactly two nodes this picks whichever one is not selected, so the click always
        // changes the selection.
        val other = if (chosen() == "node-1") "node-2" else "node-1"
        assertTrue(host.pumpUntil({ rows(binding.viewPager).size == 2 }, 5000))
        rows(binding.viewPager).first { it.text.startsWith(other) }.performClick()
        val primary = MaterialColors.getColor(binding.root, R.attr.colorPrimary)
        val surface = MaterialColors.getColor(binding.root, R.attr.colorSurface)
        // Each row becomes "text:flag", where the flag is true when a row's ColorDrawable
        // background is colorPrimary for the clicked node and colorSurface for the other; a
        // background that is not a ColorDrawable throws here.
        val shown = {
            rows(binding.viewPager).map { "${it.text}:${(it.background as ColorDrawable).color == if (it.text.startsWith(other)) primary else surface}" }
        }
        val selected = host.pumpUntil({
            val core = Bridge.nativeQueryGroup("Proxy")
            // The core's delays as the list shows them: blank when untested or unreachable.
            val delays = core.members.associate { it.name to if (it.delay in 0..32767) "${it.delay}" else "" }
            // The rows must match the core's members in the core's order, as the name, two spaces
            // and the shown delay; for example, a member with delay 12 must read "node-1  12" with
            // the right colour. Delays below 0 mean a member is not yet tested, so the wait goes
            // on.
            core.now == other && core.members.all { it.delay >= 0 } &&
                shown() == core.members.map { "${it.name}  ${delays[it.name]}:true" }
        }, 10000)
        // shown() is passed as the message, so a timeout prints what the rows showed.
        assertTrue(shown().toString(), selected)
    }
}
