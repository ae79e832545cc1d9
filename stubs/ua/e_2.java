// Shim for kotlin.reflect.KMutableProperty0 (R8-renamed): get/set, getter a(), value b(), setter w().
package ua;

public interface e_2 {
   Object get();

   void set(Object value);

   g_2.a_2 a();

   Object b();

   a_2 w();

   interface a_2 {
      void c(Object value);
   }
}
