// Stand-in for the Google Mobile Ads SDK's AdError (unserved SDK): an error code and message.
package c4;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
