// Stand-in for the Google Mobile Ads SDK's initialization status holder (unserved SDK): settings and state.
package e5;

public final class b_2 {
    public final com.google.android.gms.internal.ads.ip a;
    public final int b;

    public b_2(com.google.android.gms.internal.ads.ip settings, int state) {
        this.a = settings;
        this.b = state;
    }
}
