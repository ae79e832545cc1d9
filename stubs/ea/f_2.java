// Shim for kotlin.Lazy (R8-renamed): the lazily computed value.
package ea;

public interface f_2<T> {
   T getValue();
}
