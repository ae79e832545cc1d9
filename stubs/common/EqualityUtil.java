// Shim for Google Play services' common.internal.Objects.equal (unserved library).
package common;

import java.util.Objects;

public final class EqualityUtil {
   public static boolean equal(Object a, Object b) {
      return Objects.equals(a, b);
   }
}
