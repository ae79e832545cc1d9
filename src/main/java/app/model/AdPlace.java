package app.model;

/**
 * Ad placements. AdsManager.showAd maps ordinals 0, 1, 2, 4 to the rewarded interstitial, 3 to the
 * interstitial and 5, 6 to native; NativeAdapter renders 5 small and 6 with media.
 */
public enum AdPlace {
    LoadingIntReward,
    ConnectingIntReward,
    DisconnectIntReward,
    MainInt,
    ResultIntReward,
    MainNative,
    ResultNative
}
