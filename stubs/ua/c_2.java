// Shim for kotlin.reflect.KDeclarationContainer (R8-renamed): owner type of reflection.support references.
package ua;

public interface c_2 {
}
