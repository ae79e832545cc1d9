/*
 * Loads and shows a rewarded ad for the unit id in adConfig's second element, using the same
 * pattern as the interstitial adapter. The difference is in load(): it builds its own request and
 * sends it through an l50 loader's service, not a public load call. The SDK callback stores the ad
 * and calls markLoaded(), or clears the field on failure. isLoaded() tests that field. show()
 * attaches display callbacks and passes an AdListenerPair so the reward reaches the same
 * AdShowListener. destroy() only drops the reference.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import adcore.AdAdapter;
import adcore.AdLoadListener;
import adcore.AdShowListener;

import app.model.AdPlace;

import ads.manager.AppContext;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.l50;
import com.google.android.gms.internal.ads.w40;

public final class RewardedAdapter extends AdAdapter {
    public final String tag = RewardedAdapter.class.getName();
    public RewardedAd rewardedAd;

    @Override
    public void destroy() {
        this.rewardedAd = null;
    }

    @Override
    public boolean isLoaded() {
        return this.rewardedAd != null;
    }

    @Override
    public void load(AdLoadListener loadListener) {
        AppContext.Companion companion = AppContext.Companion;
        // Throws when no AppContext instance exists, even if the id is empty. An empty or null id
        // then returns silently without calling the listener.
        Objects.requireNonNull(companion.getInstance());
        if (TextUtils.isEmpty(adConfig.getSecond())) {
            return;
        }
        Log.d(tag, Intrinsics.stringPlus("adId: ", adConfig.getSecond()));
        Context applicationContext = companion.getInstance().getApplication().getApplicationContext();
        String adId = adConfig.getSecond();
        // The request is built from this builder after one fixed id is added to its testDeviceIds
        // list.
        ep requestBuilder = new ep();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        fp request = new fp(requestBuilder);
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError err) {
                Log.e(tag, Intrinsics.stringPlus("onAdFailedToLoad:", err.getMessage()));
                // Clears any earlier ad, so isLoaded() is false after a failed reload.
                rewardedAd = null;
                AdLoadListener listener = loadListener;
                if (listener != null) {
                    Pair<String, String> config = adConfig;
                    String message = err.getMessage();
                    // Throws on a null SDK message, so the listener never receives null.
                    Intrinsics.checkNotNullExpressionValue(message, "err.message");
                    listener.onAdFailedToLoad(config, message);
                }
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.d(tag, "onAdLoaded");
                // The ad is stored before markLoaded() and the listener run, so a listener that
                // shows immediately finds it.
                rewardedAd = ad;
                markLoaded();
                AdLoadListener listener = loadListener;
                if (listener != null) {
                    listener.onAdLoaded(adConfig);
                }
            }
        };
        // These checks run after the callback is built but before the loader is created. They
        // throw NullPointerException with the given messages.
        Objects.requireNonNull(applicationContext, "Context cannot be null.");
        Objects.requireNonNull(adId, "AdUnitId cannot be null.");
        l50 loader = new l50(applicationContext, adId);
        try {
            w40 service = loader.service;
            // With a null service, nothing is sent and neither callback ever fires, so the caller
            // gets no result.
            if (service != null) {
                service.N1(cm.a.a(loader.context, request), new k50(callback, loader));
            }
        } catch (RemoteException e) {
            // A RemoteException is only logged, and loadListener is not told.
            Log.w("Ads", "#007 Could not call remote method.", e);
        }
    }

    /**
     * config's second element is the ad unit id that load() uses.
     */
    public RewardedAdapter(Pair<String, String> config) {
        super(config);
    }

    @Override
    public void show(Activity activity, ViewGroup container, AdPlace adType, AdShowListener showListener) {
        // Does nothing when no ad is stored or isExpired() is true.
        if (this.rewardedAd != null && !isExpired()) {
            RewardedAd ad = this.rewardedAd;
            if (ad != null) {
                // Must be set before show() so early events are delivered. Each call replaces the
                // previous callback, so events follow the latest showListener.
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
            RewardedAd ad2 = this.rewardedAd;
            if (ad2 != null) {
                // The AdListenerPair carries the same showListener and this adapter. A reward
                // therefore calls onAdRewarded with this adapter's adConfig. The ad is not cleared
                // after showing.
                ad2.show(activity, new AdListenerPair(showListener, this));
            }
        }
    }
}
