// Stand-in for the GMS Task API's TaskCompletionSource (unserved SDK).
package c6;

public final class j_2<T> {
    public final i_2<T> a = new i_2<>();

    /** trySetResult: a second result is ignored. */
    public void b(T value) {
        this.a.setResult(value);
    }
}
