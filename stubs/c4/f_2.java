// Stand-in for the Google Mobile Ads SDK's AdRequest and AdRequest.Builder (unserved SDK).
package c4;

public class f_2 {
    public final a_2 a;

    public f_2(a_2 builder) {
        this.a = builder;
    }

    public static final class a_2 {
        public a_2() {
        }
    }
}
