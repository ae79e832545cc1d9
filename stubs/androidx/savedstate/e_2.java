// Shim for R8-merged helpers: n = kotlinx.coroutines.BuildersKt.launch$default,
// s = the app's SweetVpnService.start (VPN consent Intent, or starts the service and gives null).
package androidx.savedstate;

import android.content.Context;
import android.content.Intent;

import com.zalrira.sweet.service.SweetVpnService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class e_2 {
   public static Job n(CoroutineScope scope, CoroutineContext context, int start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object unused) {
      CoroutineContext ctx = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
      CoroutineStart startMode = ((mask & 2) != 0 || start == 0) ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
      return BuildersKt.launch(scope, ctx, startMode, block);
   }

   public static Intent s(Context context) {
      return SweetVpnService.start(context);
   }
}
