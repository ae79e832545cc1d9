// Shim for kotlin.LazyKt.lazy(LazyThreadSafetyMode, Function0) with R8's unboxed mode (ordinal + 1).
package ea;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class g_2 {
   public static <T> f_2<T> b(int mode, Function0<? extends T> initializer) {
      Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
      return lazy::getValue;
   }
}
