/*
 * Base for a reference to a mutable property that takes no receiver argument. computeReflected
 * returns the reference itself, so it serves as its own reflected form. The getter and setter both
 * come from getReflectedProperty cast to KMutableProperty0, and invoking the reference just
 * returns get().
 */
package reflection.support;

import java.util.Objects;

public abstract class PropertyReference0 extends PropertyReferenceBase implements KMutableProperty0 {
   @Override
   public KCallable computeReflected() {
      Objects.requireNonNull(ProxyRegistry.factory);
      return this;
   }

   public PropertyReference0() {
   }

   public PropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KProperty0.Getter getGetter() {
      return ((KMutableProperty0)this.getReflectedProperty()).getGetter();
   }

   @Override
   public Object invoke() {
      return this.get();
   }

   @Override
   public KMutableProperty0.Setter getSetter() {
      return ((KMutableProperty0)this.getReflectedProperty()).getSetter();
   }
}
