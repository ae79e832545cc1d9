/*
 * Keeps one ad loader and one load state for each of three ad types, and hands a ready ad to
 * callers for a given place. Calling loadAd first creates a loader per type; later calls reload
 * only the types whose state is not Loaded. loadAdAllSuspend starts those loads and then polls the
 * shared states map. showAd maps a place to an ad type, takes that type's cached ad and starts
 * loading the next one. This class itself only ever writes None and Loading into states.
 */
package ads.manager

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import kotlinx.coroutines.delay
import app.model.AdPlace
import app.model.AdType

class AdsManager {

    enum class LoadState { None, Loading, Loaded, Failed }

    companion object {
        /**
         * A single instance is created on first access; SYNCHRONIZED means concurrent first calls
         * still build only one.
         */
        val lazyInstance: Lazy<AdsManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsManager() }
        val instance: AdsManager get() = lazyInstance.value
    }

    var started = false
    val loaders: MutableMap<AdType, AdManager> = mutableMapOf()
    /**
     * A linked map keeps the three types in insertion order, and every type starts at None until a
     * load begins.
     */
    val states: MutableMap<AdType, LoadState> = linkedMapOf(
        AdType.INTERSTITIAL to LoadState.None,
        AdType.INTERSTITIAL_REWARD to LoadState.None,
        AdType.NATIVE to LoadState.None
    )

    fun loadAdFor(adType: AdType) {
        // Any existing loader for this type is released before a new one replaces it in the map.
        if (loaders.containsKey(adType)) { loaders[adType]?.release() }
        states[adType] = LoadState.Loading
        val manager = AdManager(adType, AdStateUpdater(this, adType))
        manager.loadAd()
        loaders[adType] = manager
    }

    fun reloadAd(type: AdType) {
        Log.d("AdsManager", "reload $type")
        // The state becomes Loading even when no loader exists for this type yet. The calls below
        // then do nothing, so the type stays Loading.
        states[type] = LoadState.Loading
        // The same AdManager is reused: it is released first and then asked to load again.
        loaders[type]?.release()
        loaders[type]?.loadAd()
    }

    fun isLoaded(type: AdType): Boolean = states[type] == LoadState.Loaded

    // Waits until no ad type is still pending, or until 16 seconds have passed
    suspend fun loadAdAllSuspend() {
        loadAd()
        val startTime = System.currentTimeMillis()
        while (true) {
            // The timeout is 16000 ms and the loop polls every 100 ms, so it makes about 160
            // checks at most.
            val unloadedAds = states.filter {
                val state = states[it.key]
                state == LoadState.None || state == LoadState.Loading
            }
            if (unloadedAds.isEmpty()) break
            if (System.currentTimeMillis() - startTime >= 16000L) break
            delay(100L)
        }
    }

    fun loadAd() {
        // Only the first call creates the loaders; started is set after all three loads have been
        // requested.
        if (!started) {
            Log.d("AdsManager", "loadAd")
            loadAdFor(AdType.INTERSTITIAL)
            loadAdFor(AdType.INTERSTITIAL_REWARD)
            loadAdFor(AdType.NATIVE)
            started = true
        } else {
            if (!isLoaded(AdType.INTERSTITIAL)) { reloadAd(AdType.INTERSTITIAL) }
            if (!isLoaded(AdType.INTERSTITIAL_REWARD)) { reloadAd(AdType.INTERSTITIAL_REWARD) }
            if (!isLoaded(AdType.NATIVE)) { reloadAd(AdType.NATIVE) }
        }
    }

    fun showAd(activity: Activity, view: ViewGroup?, place: AdPlace, callback: AdManager.AdListener?) {
        // Picks the ad type that serves the given place
        val key = when (place.ordinal) {
            // For example, a place with ordinal 3 maps to INTERSTITIAL, and any ordinal above 6
            // throws.
            0, 1, 2, 4 -> AdType.INTERSTITIAL_REWARD
            3 -> AdType.INTERSTITIAL
            5, 6 -> AdType.NATIVE
            else -> throw NoWhenBranchMatchedException()
        }
        // Nothing happens if this type has no loader, and the callback is then never called.
        loaders[key]?.let { cached ->
            val taken = cached.loadedAd.getAndSet(null)
            // The slot is emptied as the ad is taken, so a later call cannot hand out the same ad.
            val ad = if (taken != null && taken.isReady()) {
                taken
            } else {
                // A taken ad that is no longer ready is released.
                taken?.destroy()
                null
            }
            // A fresh load starts whether or not an ad is shown here.
            cached.loadAd()
            // When no ready ad exists, the callback is not invoked.
            ad?.show(activity, view, place, AdAnalyticsCallback(callback, place))
        }
    }
}
