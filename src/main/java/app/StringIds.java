/*
 * Re-exports the two proxy-result string resource ids as constants.
 */
package app;

public final class StringIds {
    public static final int proxy_result_connect = com.zalrira.sweetvpn.R.string.proxy_result_connect;
    public static final int proxy_result_disconnect = com.zalrira.sweetvpn.R.string.proxy_result_disconnect;
}
