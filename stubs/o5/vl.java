// Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener (unserved SDK).
package o5;

public final class vl {
    public final c4.c_2 a;

    public vl(c4.c_2 listener) {
        this.a = listener;
    }
}
