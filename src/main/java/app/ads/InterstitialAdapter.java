/*
 * Loads one interstitial ad for the unit id held in adConfig's second element, then shows it. Load
 * results go to an AdLoadListener and display events go to an AdShowListener, and each report is
 * tagged with adConfig. load() only starts the request. The SDK callback later either stores the
 * ad and calls markLoaded() or clears the field, and isLoaded() just tests that field. show() does
 * nothing unless an ad is stored and isExpired() is false. destroy() drops the reference.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import adcore.AdAdapter;
import adcore.AdLoadListener;
import adcore.AdShowListener;

import app.model.AdPlace;

import ads.manager.AppContext;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdapter extends AdAdapter {
    public final String tag = InterstitialAdapter.class.getName();
    public InterstitialAd interstitialAd;

    @Override
    public final void destroy() {
        this.interstitialAd = null;
    }

    @Override
    public final boolean isLoaded() {
        return this.interstitialAd != null;
    }

    @Override
    public final void load(AdLoadListener loadListener) {
        AppContext.Companion companion = AppContext.Companion;
        // Throws NullPointerException when no AppContext instance exists. This check runs before
        // the empty-id test, so a missing instance fails even for an empty id.
        Objects.requireNonNull(companion.getInstance());
        // A null or empty unit id returns silently, and the load listener is never called.
        if (TextUtils.isEmpty(adConfig.getSecond())) {
            return;
        }
        Log.d(tag, Intrinsics.stringPlus("adId: ", adConfig.getSecond()));
        Context applicationContext = companion.getInstance().getApplication().getApplicationContext();
        String adId = adConfig.getSecond();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError err) {
                Log.e(tag, Intrinsics.stringPlus("onAdFailedToLoad:", err.getMessage()));
                // Clears any ad kept from an earlier load, so after a failed reload isLoaded()
                // returns false.
                interstitialAd = null;
                AdLoadListener listener = loadListener;
                if (listener != null) {
                    Pair<String, String> config = adConfig;
                    String message = err.getMessage();
                    // Throws if the SDK supplies a null message, so the listener never receives
                    // null.
                    Intrinsics.checkNotNullExpressionValue(message, "err.message");
                    listener.onAdFailedToLoad(config, message);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d(tag, "onAdLoaded");
                // The ad is stored before markLoaded() and the listener run. A listener that calls
                // show() straight from onAdLoaded therefore finds it.
                interstitialAd = ad;
                markLoaded();
                AdLoadListener listener = loadListener;
                if (listener != null) {
                    listener.onAdLoaded(adConfig);
                }
            }
        };
        // The SDK load is asynchronous, so this method returns before either callback above runs.
        InterstitialAd.load(applicationContext, adId, new AdRequest(requestBuilder), callback);
    }

    @Override
    public final void show(Activity activity, ViewGroup container, AdPlace adType, AdShowListener showListener) {
        if (this.interstitialAd != null && !isExpired()) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                // The callback must be set before show(activity) so that the showed and impression
                // events reach the listener. Each call replaces the previous callback, so events
                // always go to the latest showListener.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d(tag, "onAdClicked");
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            listener.onAdClicked(adConfig);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(tag, "onAdDismissedFullScreenContent");
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            listener.onAdDismissed(adConfig);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError err) {
                        Log.d(tag, Intrinsics.stringPlus("onAdFailedToShowFullScreenContent, ", err.getMessage()));
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            Pair<String, String> config = adConfig;
                            String message = err.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "err.message");
                            listener.onAdFailedToShow(config, message);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d(tag, "onAdImpression");
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            listener.onAdImpression(adConfig);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(tag, "onAdShowedFullScreenContent");
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            listener.onAdShowed(adConfig);
                        }
                    }
                });
            }
            InterstitialAd ad2 = this.interstitialAd;
            if (ad2 != null) {
                // The field is not cleared after showing. isLoaded() stays true until destroy()
                // runs or a later load fails.
                ad2.show(activity);
            }
        }
    }

    /**
     * config's second element is the ad unit id that load() uses.
     */
    public InterstitialAdapter(Pair<String, String> config) {
        super(config);
    }
}
