/*
 * Base for a reference to a property read through one receiver argument. computeReflected returns
 * the reference itself. The getter comes from getReflectedProperty cast to KProperty1, so a
 * reflected property of any other type fails that cast.
 */
package reflection.support;

import java.util.Objects;

public abstract class PropertyReference1 extends PropertyReferenceBase implements KProperty1 {
   @Override
   public KCallable computeReflected() {
      Objects.requireNonNull(ProxyRegistry.factory);
      return this;
   }

   @Override
   public Object get(Object receiver) {
      // Reads the value through the getter, for read-only and mutable references alike.
      return this.getGetter().call(receiver);
   }

   public PropertyReference1() {
   }

   public PropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KProperty1.Getter getGetter() {
      return ((KProperty1)this.getReflectedProperty()).getGetter();
   }
}
