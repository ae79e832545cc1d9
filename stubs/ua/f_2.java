// Shim for kotlin.reflect.KProperty1 (R8-renamed): getter a(), value o(receiver).
package ua;

public interface f_2 {
   h_2.a_2 a();

   Object o(Object receiver);
}
