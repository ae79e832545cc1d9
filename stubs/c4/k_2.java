// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (unserved SDK).
package c4;

public abstract class k_2 {
    /** Clicked. */
    public abstract void a();

    /** Dismissed. */
    public abstract void b();

    /** Failed to show. */
    public abstract void c(a_2 err);

    /** Impression. */
    public abstract void d();

    /** Showed. */
    public abstract void e();
}
