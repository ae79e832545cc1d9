// Shim for kotlin.reflect.KProperty0 (R8-renamed): its getter type a_2 (c() = call the getter).
package ua;

public interface g_2 {
   interface a_2 {
      Object c();
   }
}
