/*
 * Receives load results for the adapter an AdManager has just started and moves it between the
 * manager's pending and loaded slots. On failure it takes the pending adapter out of its slot and
 * destroys it, reports false with the error text, and logs a "sweet_fail" event. On success it
 * moves the pending adapter into the loaded slot and reports true with "ok".
 */
package ads.manager;

import android.os.Bundle;

import java.util.Objects;

import adcore.AdAdapter;
import messaging.MessagingConfig;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class AdLoadListener  extends adcore.AdLoadListener {
    public final AdManager manager;

    @Override
    public void onAdFailedToLoad(Pair<String, String> adConfig, String error) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        // getAndSet(null) clears the pending slot atomically, so a later loadAd sees no load in
        // progress and may start a fresh one.
        AdAdapter pending = this.manager.pendingAd.getAndSet(null);
        if (pending != null) {
            pending.destroy();
        }

        // Reports failure only after the slot is cleared, so a callback that calls loadAd again at
        // once starts a new adapter.
        this.manager.listener.onLoadResult(false, error);
        Objects.requireNonNull(AdsController.Companion.getInstance());
        MessagingConfig analytics = MessagingConfig.Companion.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("name", adConfig.getFirst());
        // "info" carries the SDK's error text as given.
        bundle.putString("info", error);
        Unit unit = Unit.INSTANCE;
        analytics.logEvent("sweet_fail", bundle);
    }

    @Override
    public void onAdLoaded(Pair<String, String> adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        // Moves pending to loaded in two steps; if release() has already cleared pending, loadedAd
        // is set to null and the success report still fires.
        AdAdapter pending = this.manager.pendingAd.getAndSet(null);
        this.manager.loadedAd.set(pending);
        this.manager.listener.onLoadResult(true, "ok");
    }

    public AdLoadListener(AdManager manager) {
        this.manager = manager;
    }
}
