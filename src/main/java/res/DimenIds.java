/*
 * Re-exports the proxy card's dimension resource ids (offset, corner radius, paddings, text margin
 * and text size) from the app's R class; pass them to ResourceUtils.getDimension to get pixel
 * values.
 */
package res;

public final class DimenIds {
    public static final int proxy_card_offset = com.zalrira.sweetvpn.R.dimen.proxy_card_offset;
    public static final int proxy_card_radius = com.zalrira.sweetvpn.R.dimen.proxy_card_radius;
    public static final int proxy_content_padding = com.zalrira.sweetvpn.R.dimen.proxy_content_padding;
    public static final int proxy_layout_padding = com.zalrira.sweetvpn.R.dimen.proxy_layout_padding;
    public static final int proxy_text_margin = com.zalrira.sweetvpn.R.dimen.proxy_text_margin;
    public static final int proxy_text_size = com.zalrira.sweetvpn.R.dimen.proxy_text_size;
}
