package com.zalrira.sweetvpn

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.binding.AdCardBindingImpl
import app.ui.binding.NativeAdCardBindingImpl
import com.zalrira.sweet.service.model.Profile
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import remote.withProfile
import standin.ProfileHostStandIn
import java.net.InetAddress
import java.net.ServerSocket

/** Runs [block] on the IO pool, pumping the main looper until it ends. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> AppHost.await(block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    until { job.isCompleted }
    return runBlocking { job.await() }
}

/** Through the app's profile IPC: adds a profile, downloads it when [sync], activates it. */
fun AppHost.activateProfile(name: String, url: String, sync: Boolean = true) = await {
    withProfile {
        val uuid = createProfile(Profile.Type.Url, name, url)
        if (sync) scheduleSync(uuid, name, url, 0)
        startProfile(uuid)
    }
}

fun AppHost.until(ms: Long = 20_000, done: () -> Boolean) = assertTrue(pumpUntil(done, ms))

/** Waits (calling [watch]) until [activity] opens the next screen; gives its intent. */
fun AppHost.nextScreen(activity: Activity, ms: Long = 30_000, watch: () -> Unit = {}): Intent {
    until(ms) { shadowOf(activity).peekNextStartedActivity() != null || run { watch(); false } }
    return shadowOf(activity).nextStartedActivity
}

/** Runs the splash until it goes on: next screen, highest progress shown before, ms after setup. */
fun AppHost.runSplash(): Triple<Intent, Int, Long> {
    val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
    val start = System.currentTimeMillis()
    var shown = 0
    val next = nextScreen(splash) { shown = maxOf(shown, splash.design!!.binding.progressIndicator.progress) }
    assertTrue(splash.isFinishing)
    return Triple(next, shown, System.currentTimeMillis() - start)
}

/** Serves a profile over proxies on [ports] from the host stand-in; gives its URL. */
fun serveProfile(vararg ports: Int): String {
    ProfileHostStandIn.start(AppHost.profile(*ports), null)
    return System.getProperty(ProfileHostStandIn.DEFAULT_PROPERTY) + "/profile"
}

fun listening() = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

/** The sweet_reward events logged to analytics. */
fun rewards() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("sweet_reward ") }

val SecondActivity.view get() = design!!.binding as NativeAdCardBindingImpl
val ResultActivity.view get() = design!!.binding as AdCardBindingImpl
val View.shown get() = visibility == View.VISIBLE
