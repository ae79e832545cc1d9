// Shim for an obfuscated library Pair (kotlin.Pair-like) the ads code uses as (ad name, ad unit id).
package o5;

public final class kf0 {
    public final Object a;
    public final Object b;

    public kf0(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
