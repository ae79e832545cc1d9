package reflection.support;

/**
 * Base of property references. Bit 0 of flags marks a top-level owner.
 */
public abstract class PropertyReferenceBase extends CallableReference {
   public PropertyReferenceBase() {
   }

   public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, (flags & 1) == 1);
   }

   // Without full reflection the reference is its own reflected object, which cannot serve as the
   // property, so that case throws instead of recursing.
   public KCallable getReflectedProperty() {
      KCallable reflected = this.getReflected();
      if (reflected == this) {
         throw new kotlin.jvm.KotlinReflectionNotSupportedError();
      }
      return reflected;
   }
}
