// Shim for androidx.core.os.UserManagerCompat (R8-renamed): a = isUserUnlocked.
package h0;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

public final class h_2 {
   public static boolean a(Context context) {
      return UserManagerCompat.isUserUnlocked(context);
   }
}
