/*
 * Re-exports four theme colour attribute ids from the app's generated R class as constants of this
 * class.
 */
package res;

public final class AttrIds {
    public static final int colorOnPrimary = com.zalrira.sweetvpn.R.attr.colorOnPrimary;
    public static final int colorOnSurface = com.zalrira.sweetvpn.R.attr.colorOnSurface;
    public static final int colorPrimary = com.zalrira.sweetvpn.R.attr.colorPrimary;
    public static final int colorSurface = com.zalrira.sweetvpn.R.attr.colorSurface;
}
