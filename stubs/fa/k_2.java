// Shim for kotlin.collections.CollectionsKt.joinToString$default (R8-renamed; the $default bridge
// is synthetic, so javac cannot call it): mask bits 0-5 select the defaults.
package fa;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
   public static <T> String N(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask) {
      return CollectionsKt.joinToString(
         iterable,
         (mask & 1) != 0 ? ", " : separator,
         (mask & 2) != 0 ? "" : prefix,
         (mask & 4) != 0 ? "" : postfix,
         (mask & 8) != 0 ? -1 : limit,
         (mask & 16) != 0 ? "..." : truncated,
         (mask & 32) != 0 ? null : transform
      );
   }
}
