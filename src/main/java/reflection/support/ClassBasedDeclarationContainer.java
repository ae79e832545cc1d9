package reflection.support;

/**
 * A KDeclarationContainer that exposes its backing Java class through getJClass.
 */
public interface ClassBasedDeclarationContainer extends KDeclarationContainer {
   Class<?> getJClass();
}
