package reflection.support;

import java.util.Objects;

public abstract class PropertyReference1 extends PropertyReferenceBase implements ua.f_2 {
   @Override
   public ua.a_2 computeReflected() {
      // Returns this object itself, and throws NullPointerException when ProxyRegistry.factory is
      // null.
      Objects.requireNonNull(ProxyRegistry.factory);
      return this;
   }

   @Override
   public Object o(Object receiver) {
      // Reads the value through the getter a(), for read-only and mutable references alike.
      return this.a().c(receiver);
   }

   public PropertyReference1() {
   }

   public PropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public ua.h_2.a_2 a() {
      return ((ua.f_2)this.getReflectedProperty()).a();
   }
}
