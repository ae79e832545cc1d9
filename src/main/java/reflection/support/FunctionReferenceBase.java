package reflection.support;

import java.util.Objects;

/**
 * Base of function references; the arity is fixed at construction. Bit 0 of flags marks a
 * top-level owner.
 */
public class FunctionReferenceBase extends CallableReference implements FunctionWithArity<Object> {
   private final int arity;

   public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, (flags & 1) == 1);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public KCallable computeReflected() {
      Objects.requireNonNull(ProxyRegistry.factory);
      return this;
   }
}
