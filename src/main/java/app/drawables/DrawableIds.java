/*
 * Holds named int constants. Their values run one apart from 2131230865 to 2131230883, then jump
 * to 2131230889 and 2131230890.
 */
package app.drawables;

public final class DrawableIds {
    /**
     * Declared without an initializer and assigned in the static block, so it is not a
     * compile-time constant. Other classes read it at run time, while the remaining fields, which
     * have constant initializers, are inlined into the classes that use them.
     */
    public static final int common_full_open_on_phone;
    public static final int common_google_signin_btn_icon_dark = 2131230866;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230867;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230868;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230869;
    public static final int common_google_signin_btn_icon_disabled = 2131230870;
    public static final int common_google_signin_btn_icon_light = 2131230871;
    public static final int common_google_signin_btn_icon_light_focused = 2131230872;
    public static final int common_google_signin_btn_icon_light_normal = 2131230873;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230874;
    public static final int common_google_signin_btn_text_dark = 2131230875;
    public static final int common_google_signin_btn_text_dark_focused = 2131230876;
    public static final int common_google_signin_btn_text_dark_normal = 2131230877;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230878;
    public static final int common_google_signin_btn_text_disabled = 2131230879;
    public static final int common_google_signin_btn_text_light = 2131230880;
    public static final int common_google_signin_btn_text_light_focused = 2131230881;
    public static final int common_google_signin_btn_text_light_normal = 2131230882;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230883;
    public static final int googleg_disabled_color_18 = 2131230889;
    public static final int googleg_standard_color_18 = 2131230890;

    static {
        // Runs once when the class is initialized. Its value sits just below the first initialized
        // field, 2131230866.
        common_full_open_on_phone = 2131230865;
    }
}
