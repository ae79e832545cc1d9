package reflection.support;

import java.util.Objects;

public abstract class PropertyReference0 extends PropertyReferenceBase implements ua.e_2 {
   @Override
   public ua.a_2 computeReflected() {
      // Returns this object itself. A null ProxyRegistry.factory throws NullPointerException
      // first.
      Objects.requireNonNull(ProxyRegistry.factory);
      return this;
   }

   public PropertyReference0() {
   }

   public PropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public ua.g_2.a_2 a() {
      return ((ua.e_2)this.getReflectedProperty()).a();
   }

   @Override
   public Object b() {
      // Reads the current value through get().
      return this.get();
   }

   @Override
   public ua.e_2.a_2 w() {
      return ((ua.e_2)this.getReflectedProperty()).w();
   }
}
