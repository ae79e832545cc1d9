// Shim for the Google Mobile Ads SDK's internal logger: hands on to android.util.Log with tag "Ads".
package k4;

import android.util.Log;

public final class h1_2 {
    public static void g(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
