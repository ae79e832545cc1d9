/*
 * Base for lambda objects that keeps a fixed arity for FunctionWithArity checks and renders
 * toString through the factory in ProxyRegistry. The rendered string is checked to be non-null, so
 * a null rendering throws instead of being returned.
 */
package reflection.support;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase<R> implements FunctionWithArity<R>, Serializable {
   private final int arity;

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String rendered = ProxyRegistry.factory.renderLambdaToString(this);
      Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
      return rendered;
   }

   public LambdaBase(int arity) {
      this.arity = arity;
   }
}
