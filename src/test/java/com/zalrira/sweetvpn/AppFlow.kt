package com.zalrira.sweetvpn

import android.content.Intent
import android.view.View
import app.ui.binding.AdCardBindingImpl
import app.ui.binding.NativeAdCardBindingImpl
import com.zalrira.sweet.service.model.Profile
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import remote.withProfile
import standin.ProfileHostStandIn
import java.net.InetAddress
import java.net.ServerSocket

/** Runs [block] on the IO pool as the app's coroutines would, pumping the main looper until it ends. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> AppHost.await(ms: Long = 20_000, block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    assertTrue("timed out", pumpUntil({ job.isCompleted }, ms))
    return runBlocking { job.await() }
}

/** Through the app's profile IPC: adds a subscription profile, downloads it when [sync], and activates it. */
fun AppHost.activateProfile(name: String, url: String, sync: Boolean = true) = await {
    withProfile {
        val uuid = createProfile(Profile.Type.Url, name, url)
        if (sync) scheduleSync(uuid, name, url, 0)
        startProfile(uuid)
    }
}

/** Waits until [activity] asked for the next screen and returns that intent. */
fun AppHost.nextScreen(activity: android.app.Activity, ms: Long = 20_000): Intent {
    assertTrue("no screen opened", pumpUntil({ shadowOf(activity).peekNextStartedActivity() != null }, ms))
    return shadowOf(activity).nextStartedActivity
}

/** Runs the splash until it opens the next screen: that screen, the highest progress shown before, ms taken after setup. */
fun AppHost.runSplash(): Triple<Intent, Int, Long> {
    val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
    val start = System.currentTimeMillis()
    var shown = 0
    assertTrue(pumpUntil({
        shadowOf(splash).peekNextStartedActivity() != null ||
            false.also { shown = maxOf(shown, splash.design!!.binding.progressIndicator.progress) }
    }, 30_000))
    assertTrue(splash.isFinishing)
    return Triple(shadowOf(splash).nextStartedActivity, shown, System.currentTimeMillis() - start)
}

/** The subscription host stand-in serving a profile over proxies on [ports]; gives its profile URL. */
fun serveProfile(vararg ports: Int): String {
    ProfileHostStandIn.start(AppHost.profile(*ports), null)
    return System.getProperty(ProfileHostStandIn.DEFAULT_PROPERTY) + "/profile"
}

fun listening(): ServerSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

fun analytics(event: String): List<String> =
    ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("$event ") }

val SecondActivity.view get() = design!!.binding as NativeAdCardBindingImpl
val ResultActivity.view get() = design!!.binding as AdCardBindingImpl
val View.shown get() = visibility == View.VISIBLE
