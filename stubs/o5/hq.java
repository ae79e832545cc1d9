// Stand-in for one Google Mobile Ads SDK flag (unserved SDK): its default value.
package o5;

public final class hq<T> {
    public final T a;

    public hq(T defaultValue) {
        this.a = defaultValue;
    }
}
