// Stand-in for the Google Mobile Ads SDK's initialization status holder (unserved SDK): settings and state.
package e5;

public final class b_2 {
    public final o5.ip a;
    public final int b;

    public b_2(o5.ip settings, int state) {
        this.a = settings;
        this.b = state;
    }
}
