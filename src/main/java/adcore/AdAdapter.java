package adcore;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import app.model.AdPlace;

import kotlin.Pair;

/**
 * One loaded or loading ad. adConfig.getFirst() is the ad name, adConfig.getSecond() the ad unit id.
 */
public abstract class AdAdapter {
    public static final long EXPIRY_MILLIS = 3600000L;
    public final Pair<String, String> adConfig;
    public long loadedAt = -1L;

    public AdAdapter(Pair<String, String> config) {
        this.adConfig = config;
    }

    public final void markLoaded() {
        this.loadedAt = SystemClock.elapsedRealtime();
    }

    /**
     * True before markLoaded() ran, and once more than an hour has passed since it.
     */
    public final boolean isExpired() {
        return this.loadedAt < 0L || SystemClock.elapsedRealtime() - this.loadedAt > EXPIRY_MILLIS;
    }

    public final boolean isReady() {
        return isLoaded() && !isExpired();
    }

    public abstract void destroy();

    public abstract boolean isLoaded();

    public abstract void load(AdLoadListener loadListener);

    public abstract void show(Activity activity, ViewGroup container, AdPlace adType, AdShowListener showListener);
}
