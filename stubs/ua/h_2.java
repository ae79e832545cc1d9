// Shim for kotlin.reflect.KProperty1 (R8-renamed): its getter type a_2 (c(receiver) = call the getter).
package ua;

public interface h_2 {
   interface a_2 {
      Object c(Object receiver);
   }
}
