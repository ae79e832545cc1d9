// Stand-in for the Google Mobile Ads SDK's AdLoader builder (unserved SDK): collects the unit id and listeners.
package o5;

public final class ln {
    public final op a = new op();

    public ln(String unitId) {
        this.a.unitId = unitId;
    }

    public void v2(c20 nativeListener) {
        this.a.nativeListener = nativeListener;
    }

    public void w2(vl adListener) {
        this.a.adListener = adListener;
    }

    public np b() {
        return new np(this.a);
    }
}
