// Stand-in for the Google Mobile Ads SDK's holder of its ad-service factory (unserved SDK).
package o5;

public final class um {
    public static final um f = new um();
    public final sm b = new sm();
}
