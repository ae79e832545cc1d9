/*
 * Writable variant of the one-receiver property reference; its constructors pass their arguments
 * straight to the parent.
 */
package reflection.support;

public abstract class MutablePropertyReference1 extends PropertyReference1 {
   public MutablePropertyReference1() {
   }

   public MutablePropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
