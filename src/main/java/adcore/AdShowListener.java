/*
 * Callbacks for events of an ad once it is shown, including a failure with an error text and a
 * reward; each receives the same name and unit pair as AdLoadListener.
 */
package adcore;

import kotlin.Pair;

public abstract class AdShowListener {
    public abstract void onAdShowed(Pair<String, String> adConfig);

    public abstract void onAdDismissed(Pair<String, String> adConfig);

    public abstract void onAdImpression(Pair<String, String> adConfig);

    public abstract void onAdClicked(Pair<String, String> adConfig);

    public abstract void onAdFailedToShow(Pair<String, String> adConfig, String error);

    public abstract void onAdRewarded(Pair<String, String> adConfig);
}
