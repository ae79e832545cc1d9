// Shim for R8-merged helpers: j = kotlinx.coroutines.CoroutineScopeKt.cancel$default,
// r = the app's util.sendBroadcastSelf (broadcast to this app only).
package o2;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import util.SendBroadcastKt;

public final class g_2 {
   public static void j(CoroutineScope scope, CancellationException cause, int mask) {
      CoroutineScopeKt.cancel(scope, (mask & 1) != 0 ? null : cause);
   }

   public static void r(Context context, Intent intent) {
      SendBroadcastKt.sendBroadcastSelf(context, intent);
   }
}
