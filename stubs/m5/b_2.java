// Stand-in for the Google Mobile Ads SDK's object wrapper (unserved SDK): holds one value.
package m5;

public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
