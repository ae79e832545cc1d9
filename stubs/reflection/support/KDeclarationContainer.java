// Shim for kotlin.reflect.KDeclarationContainer under its R8-trimmed form: owner type of reflection.support references.
package reflection.support;

public interface KDeclarationContainer {
}
