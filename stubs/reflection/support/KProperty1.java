// Shim for kotlin.reflect.KProperty1 under its R8-trimmed form: its getter, the value get(receiver), and the getter
// type (call(receiver) = call the getter).
package reflection.support;

public interface KProperty1 {
   Getter getGetter();

   Object get(Object receiver);

   interface Getter {
      Object call(Object receiver);
   }
}
