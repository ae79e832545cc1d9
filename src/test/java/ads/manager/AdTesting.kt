package ads.manager

import com.zalrira.sweetvpn.AppHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog

/** The analytics events the installed loggers logged: each reaches Firebase, then Facebook, with its bundle. */
fun events(): List<Pair<String, Map<String, String>>> =
    ShadowLog.getLogs().filter { it.tag == "FirebaseAnalytics" || it.tag == "AppEventsLogger" }.chunked(2).map {
        assertEquals(listOf("FirebaseAnalytics", "AppEventsLogger"), it.map { log -> log.tag })
        assertEquals(it[0].msg, it[1].msg)
        val (name, bundle) = it[0].msg.split(" ", limit = 2)
        name to bundle.substringAfter("{").substringBeforeLast("}").split(", ").filter { p -> p.isNotEmpty() }
            .associate { p -> p.substringBefore("=") to p.substringAfter("=") }
    }

/** Runs [AdsManager.loadAdAllSuspend] on the main thread, as SecondActivity does, until it returns. */
fun AppHost.awaitAds(ads: AdsManager) {
    var done = false
    MainScope().launch { ads.loadAdAllSuspend(); done = true }
    assertTrue("loadAdAllSuspend returns", pumpUntil({ done }, 25000))
}

/** An ad listener that writes down what it hears. */
class Heard : AdManager.AdListener {
    val calls = mutableListOf<String>()
    override fun onAdClosed() { calls += "closed" }
    override fun onAdRewarded() { calls += "rewarded" }
    override fun onAdOpened() { calls += "opened" }
    override fun onAdFailedToShow() { calls += "failed" }
    override fun onAdClicked() { calls += "clicked" }
    override fun onAdImpressed() { calls += "impressed" }
}
