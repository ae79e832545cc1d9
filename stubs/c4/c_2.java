// Stand-in for the Google Mobile Ads SDK's AdListener (unserved SDK): native ad events.
package c4;

public abstract class c_2 {
    /** Clicked. */
    public abstract void K();

    /** Closed. */
    public abstract void b();

    /** Failed to load. */
    public abstract void c(l_2 err);

    /** Impression. */
    public abstract void d();

    /** Loaded. */
    public abstract void e();

    /** Opened. */
    public abstract void f();
}
