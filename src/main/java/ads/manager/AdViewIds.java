/*
 * Exposes the generated resource ids of the native ad views as plain int constants in this
 * package, each field copying the R.id value of the same name.
 */
package ads.manager;

import com.zalrira.sweetvpn.R;

/**
 * View ids of the two native ad layouts.
 */
public final class AdViewIds {
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_advertiser = R.id.ad_advertiser;
    public static final int ad_stars = R.id.ad_stars;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_price = R.id.ad_price;
    public static final int ad_store = R.id.ad_store;
}
