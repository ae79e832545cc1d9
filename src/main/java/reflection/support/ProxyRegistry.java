/*
 * Static entry point: one shared Factory renders lambdas as readable type strings, and containerOf
 * wraps any class as a declaration container.
 */
package reflection.support;

import java.lang.reflect.Type;

/**
 * Entry point for reflection objects: renders lambdas and wraps owner classes as containers.
 */
public final class ProxyRegistry {
   public static final Factory factory = new Factory();
   /**
    * Cut from rendered names so a standard function interface reads by its short name.
    */
   private static final String FUNCTIONS_PREFIX = "kotlin.jvm.functions.";

   private ProxyRegistry() {
   }

   public static KDeclarationContainer containerOf(Class<?> jClass) {
      // Builds a new wrapper on every call; nothing is cached.
      return new ClassContainer(jClass);
   }

   public static final class Factory {
      // Renders e.g. "Function1<java.lang.Throwable, kotlin.Unit>" from the first interface.
      public String renderLambdaToString(LambdaBase<?> lambda) {
         Type[] interfaces = lambda.getClass().getGenericInterfaces();
         // A lambda class with no generic interfaces falls back to its own runtime class name.
         String result = interfaces.length == 0 ? lambda.getClass().getName() : interfaces[0].getTypeName();
         // Only a leading prefix is removed; names of other types are returned unchanged.
         return result.startsWith(FUNCTIONS_PREFIX) ? result.substring(FUNCTIONS_PREFIX.length()) : result;
      }
   }

   static final class ClassContainer implements ClassBasedDeclarationContainer {
      private final Class<?> jClass;

      ClassContainer(Class<?> jClass) {
         this.jClass = jClass;
      }

      @Override
      public Class<?> getJClass() {
         return this.jClass;
      }
   }
}
