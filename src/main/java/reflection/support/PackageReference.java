package reflection.support;

import kotlin.jvm.internal.Intrinsics;

/**
 * Container of top-level declarations, identified by its facade class and module name.
 */
public final class PackageReference implements ClassBasedDeclarationContainer {
   private final Class<?> jClass;
   private final String moduleName;

   public PackageReference(Class<?> jClass, String moduleName) {
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      this.jClass = jClass;
      this.moduleName = moduleName;
   }

   @Override
   public Class<?> getJClass() {
      return this.jClass;
   }
}
