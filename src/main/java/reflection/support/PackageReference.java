package reflection.support;

/**
 * Container of top-level declarations, identified by its facade class and module name.
 */
public final class PackageReference implements ClassBasedDeclarationContainer {
   private final Class<?> jClass;
   private final String moduleName;

   public PackageReference(Class<?> jClass, String moduleName) {
      v5.b_2.e(jClass, "jClass");
      v5.b_2.e(moduleName, "moduleName");
      this.jClass = jClass;
      this.moduleName = moduleName;
   }

   @Override
   public Class<?> getJClass() {
      return this.jClass;
   }
}
