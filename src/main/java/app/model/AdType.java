package app.model;

/**
 * Ad kinds. AdManager picks the adapter by ordinal: 0 native, 1 interstitial, 2 rewarded.
 */
public enum AdType {
    NATIVE,
    INTERSTITIAL,
    INTERSTITIAL_REWARD
}
