// Shim for kotlin.collections.CollectionsKt.listOf(vararg) (R8-renamed).
package h2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
   @SafeVarargs
   public static <T> List<T> q(T... elements) {
      return CollectionsKt.listOf(elements);
   }
}
