/*
 * Loads a native ad through lower-level SDK objects and renders it into a container the caller
 * supplies. load() builds a loader stub and registers two listeners on it: a
 * NativeAdLoadedListener that is given this adapter, and an AdListener. It then builds an AdLoader
 * and sends one request. Each remote step catches RemoteException and logs it instead of throwing.
 * The AdListener reads the adListener field, which show() sets, so click, impression, open and
 * close events go to whichever AdShowListener reached show() last. load() never assigns nativeAd
 * itself; here only the failure callback and destroy() write it, to null.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.vl;

public final class NativeAdapter extends AdAdapter {
    public final String tag = NativeAdapter.class.getName();
    public AdShowListener adListener;
    public NativeAd nativeAd;

    @Override
    public void destroy() {
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            // Throws ClassCastException if the stored NativeAd is not a b20.
            b20 loadedAd = (b20) ad;
            try {
                // A RemoteException from destroy is only logged, and the field is still cleared
                // below.
                loadedAd.state.destroy();
            } catch (RemoteException e) {
                Log.e("Ads", "", e);
            }
        }
        this.nativeAd = null;
    }

    @Override
    public boolean isLoaded() {
        return this.nativeAd != null;
    }

    @Override
    public void load(AdLoadListener loadListener) {
        AppContext.Companion companion = AppContext.Companion;
        // Throws when no AppContext instance exists. This runs before the empty-id check at the
        // next line, which returns silently.
        Objects.requireNonNull(companion.getInstance());
        if (TextUtils.isEmpty(adConfig.getSecond())) {
            return;
        }
        Log.d(tag, Intrinsics.stringPlus("adId: ", adConfig.getSecond()));
        Context applicationContext = companion.getInstance().getApplication().getApplicationContext();
        String adId = adConfig.getSecond();
        Objects.requireNonNull(applicationContext, "context cannot be null");
        sm factory = um.f.b;
        oz builder = new oz();
        // Throws before the stub is built if um.f.b is null.
        Objects.requireNonNull(factory);
        ln lnStub = (ln) new om(factory, applicationContext, adId, builder).d(applicationContext, false);
        // Receives this adapter.
        NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this);
        try {
            // If registering fails, the load continues after the warning is logged, without that
            // listener.
            lnStub.v2(new c20(adLoadedListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        AdListener sdkListener = new AdListener() {
            @Override
            public void onAdClicked() {
                Log.d(tag, "onAdClicked");
                AdShowListener listener = adListener;
                if (listener != null) {
                    listener.onAdClicked(adConfig);
                }
            }

            @Override
            public void onAdClosed() {
                Log.d(tag, "onAdClosed");
                AdShowListener listener = adListener;
                if (listener != null) {
                    listener.onAdDismissed(adConfig);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError err) {
                Intrinsics.checkNotNullParameter(err, "err");
                Log.d(tag, Intrinsics.stringPlus("onAdFailedToLoad: ", err.getMessage()));
                AdLoadListener listener = loadListener;
                if (listener != null) {
                    Pair<String, String> config = adConfig;
                    String message = err.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message, "err.message");
                    listener.onAdFailedToLoad(config, message);
                }
                nativeAd = null;
                adListener = null;
            }

            @Override
            public void onAdImpression() {
                Log.d(tag, "onAdImpression");
                AdShowListener listener = adListener;
                if (listener != null) {
                    listener.onAdImpression(adConfig);
                }
            }

            @Override
            public void onAdLoaded() {
                Log.d(tag, "onAdLoaded");
                markLoaded();
                AdLoadListener listener = loadListener;
                if (listener != null) {
                    listener.onAdLoaded(adConfig);
                }
            }

            @Override
            public void onAdOpened() {
                Log.d(tag, "onAdOpened");
                AdShowListener listener = adListener;
                if (listener != null) {
                    listener.onAdShowed(adConfig);
                }
            }
        };
        try {
            lnStub.w2(new vl(sdkListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building from the stub throws, the catch builds the AdLoader from an np instead.
            // The request below then always has a non-null loader to go through.
            adLoader = new AdLoader(applicationContext, lnStub.b(), cm.a);
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to build AdLoader.", e);
            adLoader = new AdLoader(applicationContext, new np(new op()), cm.a);
        }
        ep requestBuilder = new ep();
        // Adds a fixed id to the request builder's testDeviceIds list before the request is built
        // from it.
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        fp request = new fp(requestBuilder);
        try {
            // A RemoteException here is only logged, and loadListener is never told the load
            // failed.
            adLoader.backend.n1(adLoader.requestFactory.a(adLoader.context, request));
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to load ad.", e);
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container, AdPlace adType, AdShowListener showListener) {
        // With a null container, no ad, or an expired ad, returns without touching adListener or
        // the container.
        if (container != null && this.nativeAd != null && !isExpired()) {
            this.adListener = showListener;
            // ordinals 5 and 6 select the two native ad layouts
            int ordinal = adType.ordinal();
            // For any ordinal other than 5 or 6, nothing is drawn, but adListener has already been
            // replaced. Ordinal 6 uses NativeAdWithMediaRenderer and ordinal 5 uses
            // NativeAdRenderer, with otherwise identical steps.
            if (ordinal != 5) {
                if (ordinal == 6) {
                    NativeAd ad = this.nativeAd;
                    Intrinsics.checkNotNull(ad);
                    NativeAdWithMediaRenderer renderer = new NativeAdWithMediaRenderer(activity);
                    NativeAdView view = renderer.binding.nativeAdView;
                    Intrinsics.checkNotNullExpressionValue(view, "binging.nativeAdView");
                    renderer.render(ad, view);
                    // Clearing first leaves the container holding only the new ad view. Each
                    // show() builds a fresh renderer and view.
                    container.removeAllViews();
                    NativeAdView view2 = renderer.binding.nativeAdView;
                    Intrinsics.checkNotNullExpressionValue(view2, "binging.nativeAdView");
                    container.addView(view2);
                }
            } else {
                NativeAd ad = this.nativeAd;
                Intrinsics.checkNotNull(ad);
                NativeAdRenderer renderer = new NativeAdRenderer(activity);
                NativeAdView view = renderer.binding.nativeAdView;
                Intrinsics.checkNotNullExpressionValue(view, "binging.nativeAdView");
                renderer.render(ad, view);
                container.removeAllViews();
                NativeAdView view2 = renderer.binding.nativeAdView;
                Intrinsics.checkNotNullExpressionValue(view2, "binging.nativeAdView");
                container.addView(view2);
            }
        }
    }

    /**
     * config's second element is the ad unit id that load() uses.
     */
    public NativeAdapter(Pair<String, String> config) {
        super(config);
    }
}
