package reflection.support;

public class MutablePropertyReference0 extends PropertyReference0 {
   @Override
   public Object get() {
      // Reads go through a() and writes through w(), both on the reflected property.
      return this.a().c();
   }

   @Override
   public void set(Object val) {
      ((ua.e_2)this.getReflectedProperty()).w().c(val);
   }

   public MutablePropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
