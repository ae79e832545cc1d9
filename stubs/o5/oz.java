// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (unserved SDK; no mediation).
package o5;

public final class oz {
    public oz() {
    }
}
