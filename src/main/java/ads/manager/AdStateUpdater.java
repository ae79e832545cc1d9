/*
 * Load callback that records an ad type's result in the registry's state map as Loaded or Failed
 * and logs the message only when loading fails.
 */
package ads.manager;

import android.util.Log;

import app.model.AdType;

public final class AdStateUpdater implements AdManager.LoadCallback {
    public final AdsManager registry;
    public final AdType adType;

    @Override
    public void onLoadResult(boolean success, String message) {
        // Overwrites any earlier state for this type, so the map always holds the latest result.
        this.registry.getStates().put(adType, success ? AdsManager.LoadState.Loaded : AdsManager.LoadState.Failed);
        if (!success) {
            Log.d("AdsManager", "loadAdByType: " + adType + ", " + message);
        }

    }

    public AdStateUpdater(AdsManager registry, AdType adType) {
        this.registry = registry;
        this.adType = adType;
    }
}
