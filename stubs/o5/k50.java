// Stand-in for the Google Mobile Ads SDK's rewarded load callback wrapper (unserved SDK).
package o5;

public final class k50 {
    public final r4.b_2 a;
    public final l50 b;

    public k50(r4.b_2 callback, l50 loader) {
        this.a = callback;
        this.b = loader;
    }
}
