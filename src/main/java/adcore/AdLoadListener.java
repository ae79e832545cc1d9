/*
 * Callbacks for an ad load, each given the ad's name and unit pair.
 */
package adcore;

import kotlin.Pair;

public abstract class AdLoadListener {
    public abstract void onAdLoaded(Pair<String, String> adConfig);

    public abstract void onAdFailedToLoad(Pair<String, String> adConfig, String error);
}
