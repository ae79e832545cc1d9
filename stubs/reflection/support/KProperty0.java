// Shim for kotlin.reflect.KProperty0 under its R8-trimmed form: its getter type (call() = call the getter).
package reflection.support;

public interface KProperty0 {
   interface Getter {
      Object call();
   }
}
