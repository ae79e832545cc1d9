package reflection.support;

/**
 * A ua.c_2 container that exposes its backing Java class through getJClass.
 */
public interface ClassBasedDeclarationContainer extends ua.c_2 {
   Class<?> getJClass();
}
