package reflection.support;

public class MutablePropertyReference0 extends PropertyReference0 {
   @Override
   public Object get() {
      // Reads go through the getter and writes through the setter, both on the reflected property.
      return this.getGetter().call();
   }

   @Override
   public void set(Object val) {
      ((KMutableProperty0)this.getReflectedProperty()).getSetter().call(val);
   }

   public MutablePropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
