// Stand-in for the Google Mobile Ads SDK's ad-service factory (unserved SDK; no remote service).
package o5;

public final class sm {
    public sm() {
    }
}
