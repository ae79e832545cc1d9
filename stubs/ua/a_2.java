// Shim for kotlin.reflect.KCallable (R8-renamed): marker type of the project's reflection.support references.
package ua;

public interface a_2 {
}
