/*
 * Checks at runtime whether an object can be cast to a Kotlin function type of a given arity.
 * checkFunctionArity lets null through and returns objects whose arity matches. For any other
 * object it calls throwClassCastException, which builds a message from the runtime class name and
 * trims the stack trace so that it starts at the caller instead of inside this class.
 * isFunctionOfArity decides a match from FunctionWithArity.getArity when the object provides it,
 * and otherwise from the FunctionN interface it implements.
 */
package reflection.support;

import java.util.Arrays;

public class FunctionTypeChecks {
   public static boolean isFunctionOfArity(Object obj, int expectArity) {
      // Only kotlin.Function instances can pass. Anything else fails before arity is looked at.
      boolean result = obj instanceof kotlin.Function;
      if (!result) {
         return false;
      } else {
         // A self-reported arity wins over whatever FunctionN interfaces the object also implements.
         if (obj instanceof FunctionWithArity) {
            result = ((FunctionWithArity)obj).getArity() == expectArity;
         } else {
            // Arity comes from the first matching FunctionN interface, in this order. With no match it is
            // -1, which still matches an expectArity of -1.
            byte obj_arity;
            if (obj instanceof kotlin.jvm.functions.Function0) {
               obj_arity = 0;
            } else if (obj instanceof kotlin.jvm.functions.Function1) {
               obj_arity = 1;
            } else if (obj instanceof kotlin.jvm.functions.Function2) {
               obj_arity = 2;
            } else if (obj instanceof kotlin.jvm.functions.Function3) {
               obj_arity = 3;
            } else if (obj instanceof kotlin.jvm.functions.Function4) {
               obj_arity = 4;
            } else if (obj instanceof kotlin.jvm.functions.Function5) {
               obj_arity = 5;
            } else if (obj instanceof kotlin.jvm.functions.Function6) {
               obj_arity = 6;
            } else if (obj instanceof kotlin.jvm.functions.Function7) {
               obj_arity = 7;
            } else if (obj instanceof kotlin.jvm.functions.Function8) {
               obj_arity = 8;
            } else if (obj instanceof kotlin.jvm.functions.Function9) {
               obj_arity = 9;
            } else if (obj instanceof kotlin.jvm.functions.Function10) {
               obj_arity = 10;
            } else if (obj instanceof kotlin.jvm.functions.Function11) {
               obj_arity = 11;
            } else if (obj instanceof kotlin.jvm.functions.Function12) {
               obj_arity = 12;
            } else if (obj instanceof kotlin.jvm.functions.Function13) {
               obj_arity = 13;
            } else if (obj instanceof kotlin.jvm.functions.Function14) {
               obj_arity = 14;
            } else if (obj instanceof kotlin.jvm.functions.Function15) {
               obj_arity = 15;
            } else if (obj instanceof kotlin.jvm.functions.Function16) {
               obj_arity = 16;
            } else if (obj instanceof kotlin.jvm.functions.Function17) {
               obj_arity = 17;
            } else if (obj instanceof kotlin.jvm.functions.Function18) {
               obj_arity = 18;
            } else if (obj instanceof kotlin.jvm.functions.Function19) {
               obj_arity = 19;
            } else if (obj instanceof kotlin.jvm.functions.Function20) {
               obj_arity = 20;
            } else if (obj instanceof kotlin.jvm.functions.Function21) {
               obj_arity = 21;
            } else {
               if (obj instanceof kotlin.jvm.functions.Function22) {
                  obj_arity = 22;
               } else {
                  obj_arity = -1;
               }
            }

            // For example, an object implementing only Function2 gets arity 2, so it passes for
            // expectArity 2 and fails for 3.
            result = obj_arity == expectArity;
         }

         return result;
      }
   }

   public static void throwClassCastException(Object obj, String expectedType) {
      // A null obj is shown as the word null, e.g. "null cannot be cast to
      // kotlin.jvm.functions.Function2".
      ClassCastException exception = new ClassCastException(
         (obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + expectedType
      );
      sanitizeStackTrace(exception, FunctionTypeChecks.class.getName());
      throw exception;
   }

   private static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      // Ends as the index of the outermost frame from the given class, or -1 when no frame
      // matches, in which case the trace is kept whole.
      int lastIndex = -1;
      for (int i = 0; i < stackTrace.length; ++i) {
         if (classNameToDrop.equals(stackTrace[i].getClassName())) {
            lastIndex = i;
         }
      }
      // With frames [throwClassCastException, checkFunctionArity, callerMethod], lastIndex is 1
      // and only [callerMethod] is kept.
      throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
      return throwable;
   }

   public static Object checkFunctionArity(Object obj, int expectArity) {
      if (obj != null && !isFunctionOfArity(obj, expectArity)) {
         throwClassCastException(obj, "kotlin.jvm.functions.Function" + expectArity);
         // Not reached, because throwClassCastException always throws.
         throw null;
      } else {
         return obj;
      }
   }
}
