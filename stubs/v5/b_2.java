// Shim for kotlin.jvm.internal.Intrinsics (R8-renamed; R8 also merged a clock singleton into this class).
package v5;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
   public static b_2 a;

   public b_2() {
   }

   public static boolean a(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static void c(Object value) {
      Intrinsics.checkNotNull(value);
   }

   public static void d(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void e(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
   }

   public static <T extends Throwable> T q(T throwable, String classNameToDrop) {
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int lastIndex = -1;
      for (int i = 0; i < stackTrace.length; ++i) {
         if (classNameToDrop.equals(stackTrace[i].getClassName())) {
            lastIndex = i;
         }
      }
      throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
      return throwable;
   }

   public static String r(String first, Object second) {
      return Intrinsics.stringPlus(first, second);
   }

   public static void s(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }
}
