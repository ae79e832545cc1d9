/*
 * Manages loading of one ad of a given AdType through two atomic slots: pendingAd holds the
 * adapter currently loading, and loadedAd holds the one that finished. loadAd does nothing while a
 * loaded ad is ready or a load is pending. Otherwise it creates the adapter for the type, starts
 * it with an AdLoadListener and stores it as pending. That listener later moves it to loaded or
 * destroys it, and reports to the LoadCallback. release destroys whatever either slot holds.
 */
package ads.manager;

import java.util.concurrent.atomic.AtomicReference;

import adcore.AdAdapter;
import app.ads.InterstitialAdapter;
import app.ads.NativeAdapter;
import app.ads.RewardedAdapter;
import app.model.AdType;
import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public AdType adType;
    public LoadCallback listener;
    /**
     * Filled only by AdLoadListener.onAdLoaded; it is checked again with isReady, because a stored
     * ad may no longer be showable.
     */
    public final AtomicReference<AdAdapter> loadedAd;
    public final AtomicReference<AdAdapter> pendingAd;

    public final void loadAd() {
        AdAdapter loaded = this.loadedAd.get();
        if (loaded != null) {
            // A loaded but no longer ready ad falls through and may trigger a new load, though it
            // stays in loadedAd until a load succeeds or release runs.
            if (loaded.isReady()) {
                return;
            }
        }

        AdAdapter pending = this.pendingAd.get();
        // At most one load runs at a time: while pendingAd is set, repeated calls return without
        // effect.
        if (pending == null) {
            AdAdapter adapter;
            // Chooses the adapter by the declaration position of AdType, so reordering that enum's
            // constants changes the mapping: 0 native, 1 interstitial, 2 rewarded.
            switch(adType.ordinal()) {
                case 0:
                    // The pair's first element is the name that listeners log as "name"; the
                    // second is the ad unit id handed to the adapter.
                    adapter = new NativeAdapter(new Pair<>("nat", "YOUR_NATIVE_AD_UNIT_ID"));
                    break;
                case 1:
                    adapter = new InterstitialAdapter(new Pair<>("int", "YOUR_INTERSTITIAL_AD_UNIT_ID"));
                    break;
                case 2:
                    adapter = new RewardedAdapter(new Pair<>("int_reward", "YOUR_REWARDED_AD_UNIT_ID"));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            adapter.load(new AdLoadListener(this));
            this.pendingAd.set(adapter);
        }

    }

    public final void release() {
        // Each slot is cleared before its adapter is destroyed, so a listener callback arriving
        // later finds null and does not reuse it.
        AdAdapter adapter = this.loadedAd.getAndSet(null);
        if (adapter != null) {
            adapter.destroy();
        }

        adapter = this.pendingAd.getAndSet(null);
        if (adapter != null) {
            adapter.destroy();
        }

    }

    public AdManager(AdType adType, LoadCallback listener) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.adType = adType;
        this.listener = listener;
        this.loadedAd = new AtomicReference<>();
        this.pendingAd = new AtomicReference<>();
    }

    public interface LoadCallback {
        void onLoadResult(boolean success, String message);
    }

    public interface AdListener {
        void onAdClosed();

        void onAdRewarded();

        void onAdOpened();

        void onAdFailedToShow();

        void onAdClicked();

        void onAdImpressed();
    }

    /**
     * Turns both closed and failed-to-show into one onFinished call, so a caller gets a single
     * completion signal whichever way the show ends.
     */
    public interface ShowCallback extends AdListener {
        void onFinished();

        default void onAdClosed() { onFinished(); }

        default void onAdFailedToShow() { onFinished(); }

        default void onAdRewarded() {}

        default void onAdOpened() {}

        default void onAdClicked() {}

        default void onAdImpressed() {}
    }
}
