// Shim for kotlin.reflect.KMutableProperty0 under its R8-trimmed form: get/set, its getter, invoke (the value) and its
// setter.
package reflection.support;

public interface KMutableProperty0 {
   Object get();

   void set(Object value);

   KProperty0.Getter getGetter();

   Object invoke();

   Setter getSetter();

   interface Setter {
      void call(Object value);
   }
}
