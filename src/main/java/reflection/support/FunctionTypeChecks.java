package reflection.support;

/**
 * Tests whether an object is a function of a given arity, and builds the ClassCastException thrown
 * when it is not.
 */
public class FunctionTypeChecks {
   public static boolean isFunctionOfArity(Object obj, int expectArity) {
      // Only ea.c_2 instances can pass. Anything else fails before arity is looked at.
      boolean result = obj instanceof ea.c_2;
      if (!result) {
         return false;
      } else {
         // A self-reported arity wins over whatever oa interfaces the object also implements.
         if (obj instanceof FunctionWithArity) {
            result = ((FunctionWithArity)obj).getArity() == expectArity;
         } else {
            // Arity comes from the first matching oa interface, in this order. With no match it is
            // -1, which still matches an expectArity of -1.
            byte obj_arity;
            if (obj instanceof oa.a_2) {
               obj_arity = 0;
            } else if (obj instanceof oa.l_2) {
               obj_arity = 1;
            } else if (obj instanceof oa.p_2) {
               obj_arity = 2;
            } else if (obj instanceof oa.q_2) {
               obj_arity = 3;
            } else if (obj instanceof oa.r) {
               obj_arity = 4;
            } else if (obj instanceof oa.s_2) {
               obj_arity = 5;
            } else if (obj instanceof oa.t_2) {
               obj_arity = 6;
            } else if (obj instanceof oa.u_2) {
               obj_arity = 7;
            } else if (obj instanceof oa.v_2) {
               obj_arity = 8;
            } else if (obj instanceof oa.w_2) {
               obj_arity = 9;
            } else if (obj instanceof oa.b_2) {
               obj_arity = 10;
            } else if (obj instanceof oa.c_2) {
               obj_arity = 11;
            } else if (obj instanceof oa.d_2) {
               obj_arity = 12;
            } else if (obj instanceof oa.e_2) {
               obj_arity = 13;
            } else if (obj instanceof oa.f_2) {
               obj_arity = 14;
            } else if (obj instanceof oa.g_2) {
               obj_arity = 15;
            } else if (obj instanceof oa.h_2) {
               obj_arity = 16;
            } else if (obj instanceof oa.i_2) {
               obj_arity = 17;
            } else if (obj instanceof oa.j_2) {
               obj_arity = 18;
            } else if (obj instanceof oa.k_2) {
               obj_arity = 19;
            } else if (obj instanceof oa.m_2) {
               obj_arity = 20;
            } else if (obj instanceof oa.n_2) {
               obj_arity = 21;
            } else {
               if (obj instanceof oa.o_2) {
                  obj_arity = 22;
               } else {
                  obj_arity = -1;
               }
            }

            result = obj_arity == expectArity;
         }

         return result;
      }
   }

   public static void throwClassCastException(Object obj, String expectedType) {
      ClassCastException exception = new ClassCastException(
         d0.d_2.b(obj == null ? "null" : obj.getClass().getName(), " cannot be cast to ", expectedType)
      );
      v5.b_2.q(exception, FunctionTypeChecks.class.getName());
      throw exception;
   }

   public static Object checkFunctionArity(Object obj, int expectArity) {
      // null passes through unchanged. A mismatch throws naming the expected type, so arity 2
      // gives kotlin.jvm.functions.Function2.
      if (obj != null && !isFunctionOfArity(obj, expectArity)) {
         throwClassCastException(obj, "kotlin.jvm.functions.Function" + expectArity);
         // Not reached, because throwClassCastException always throws.
         throw null;
      } else {
         return obj;
      }
   }
}
