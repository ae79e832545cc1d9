/*
 * Passes the ad SDK's show-lifecycle events to an optional AdManager.AdListener and, for reward,
 * impression and click, also logs an analytics event. Each handler first rejects a null adConfig.
 * It then calls the matching listener method if a listener was supplied. Where it logs, it builds
 * a Bundle holding the ad's name and placement and sends it through the MessagingConfig singleton.
 * Open, dismiss and failure events reach only the listener and log nothing.
 */
package ads.manager;

import android.os.Bundle;

import java.util.Objects;

import adcore.AdShowListener;
import messaging.MessagingConfig;
import app.model.AdPlace;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class AdAnalyticsCallback extends AdShowListener {
    /**
     * May be null, so the same callback can be used for analytics alone; every handler checks it
     * before calling.
     */
    public final AdManager.AdListener listener;
    /**
     * Its enum constant name becomes the "place" value in every logged event, so renaming a
     * constant changes the analytics data.
     */
    public final AdPlace adPlace;

    @Override
    public void onAdShowed(Pair<String, String> adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        AdManager.AdListener adListener = this.listener;
        // Listener calls happen before logging, so the caller is told even if the analytics path
        // throws afterwards.
        if (adListener != null) {
            adListener.onAdOpened();
        }

    }

    @Override
    public void onAdRewarded(Pair<String, String> adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        AdManager.AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdRewarded();
        }

        // Getting the instance forces the lazily created controller to exist; the null check
        // guards the steps that follow.
        AdsController controller = AdsController.Companion.getInstance();
        AdPlace place = this.adPlace;
        Objects.requireNonNull(controller);
        // Guards against a null placement, because place.name() below would otherwise fail without
        // a clear message.
        Intrinsics.checkNotNullParameter(place, "adPlace");
        MessagingConfig analytics = MessagingConfig.Companion.getInstance();
        Bundle bundle = new Bundle();
        // "name" is adConfig.getFirst(); "place" is the adPlace enum constant's name.
        bundle.putString("name", adConfig.getFirst());
        bundle.putString("place", place.name());
        Unit unit = Unit.INSTANCE;
        // Reward events are logged under "sweet_reward"; impressions and clicks use the same
        // bundle layout with "sweet_display" and "sweet_click".
        analytics.logEvent("sweet_reward", bundle);
    }

    @Override
    public void onAdDismissed(Pair<String, String> adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        AdManager.AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClosed();
        }

    }

    @Override
    public void onAdFailedToShow(Pair<String, String> adConfig, String error) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        AdManager.AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailedToShow();
        }

    }

    @Override
    public void onAdImpression(Pair<String, String> adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        AdManager.AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdImpressed();
        }

        AdsController controller = AdsController.Companion.getInstance();
        AdPlace place = this.adPlace;
        Objects.requireNonNull(controller);
        Intrinsics.checkNotNullParameter(place, "adPlace");
        MessagingConfig analytics = MessagingConfig.Companion.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("name", adConfig.getFirst());
        bundle.putString("place", place.name());
        Unit unit = Unit.INSTANCE;
        // Logged after onAdImpressed, so one impression from the SDK gives one "sweet_display"
        // event.
        analytics.logEvent("sweet_display", bundle);
    }

    @Override
    public void onAdClicked(Pair<String, String> adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        AdManager.AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }

        AdsController controller = AdsController.Companion.getInstance();
        AdPlace place = this.adPlace;
        Objects.requireNonNull(controller);
        Intrinsics.checkNotNullParameter(place, "adPlace");
        MessagingConfig analytics = MessagingConfig.Companion.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("name", adConfig.getFirst());
        bundle.putString("place", place.name());
        Unit unit = Unit.INSTANCE;
        // Clicks are logged as "sweet_click" with the same name and place fields as rewards and
        // impressions.
        analytics.logEvent("sweet_click", bundle);
    }

    /**
     * Either argument may be null here; a null adPlace is caught only when a logging handler runs.
     */
    public AdAnalyticsCallback(AdManager.AdListener listener, AdPlace adPlace) {
        this.listener = listener;
        this.adPlace = adPlace;
    }
}
