/*
 * Re-exports generated view ids of the app's layouts as int constants, each field copying the R.id
 * value of the same name.
 */
package app;

public final class ViewIds {
    public static final int ad_view = com.zalrira.sweetvpn.R.id.ad_view;
    public static final int empty_view = com.zalrira.sweetvpn.R.id.empty_view;
    public static final int loading_progress = com.zalrira.sweetvpn.R.id.loading_progress;
    public static final int pages_view = com.zalrira.sweetvpn.R.id.pages_view;
    public static final int progress_indicator = com.zalrira.sweetvpn.R.id.progress_indicator;
    public static final int tab_layout_view = com.zalrira.sweetvpn.R.id.tab_layout_view;
    public static final int text = com.zalrira.sweetvpn.R.id.text;
}
