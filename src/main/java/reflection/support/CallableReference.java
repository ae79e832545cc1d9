/*
 * Base for references to callables. It holds an owner class, name, signature, top-level flag and
 * bound receiver, and computes its reflected form lazily. Subclasses supply computeReflected, and
 * getReflected caches the result in a transient field, so the value is computed again after
 * deserialization. NoReceiver.INSTANCE marks a reference with no bound receiver. Its readResolve
 * keeps that marker a single instance across serialization, so comparisons by identity with
 * INSTANCE still hold.
 */
package reflection.support;

import java.io.Serializable;
import java.util.Objects;

public abstract class CallableReference implements KCallable, Serializable {
   private final String name;
   private final Class owner;
   private final boolean isTopLevel;
   public final Object receiver;
   private final String signature;
   public transient KCallable reflected;

   public CallableReference() {
      this.receiver = CallableReference.NoReceiver.INSTANCE;
      this.owner = null;
      this.name = null;
      this.signature = null;
      this.isTopLevel = false;
   }

   public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = isTopLevel;
   }

   public abstract KCallable computeReflected();

   public KDeclarationContainer getOwner() {
      Class ownerClass = this.owner;
      // A reference built with the no-argument constructor has no owner and therefore no
      // container.
      if (ownerClass == null) {
         return null;
      } else if (this.isTopLevel) {
         Objects.requireNonNull(ProxyRegistry.factory);
         // A top-level callable's owner class is wrapped in a PackageReference instead of going
         // through ProxyRegistry.containerOf.
         return new PackageReference(ownerClass, "");
      } else {
         return ProxyRegistry.containerOf(ownerClass);
      }
   }

   public String getName() {
      return this.name;
   }

   public String getSignature() {
      return this.signature;
   }

   // Computes the reflected object once and caches it.
   public KCallable getReflected() {
      KCallable result = this.reflected;
      if (result == null) {
         result = this.computeReflected();
         this.reflected = result;
      }

      return result;
   }

   public static class NoReceiver implements Serializable {
      public static final NoReceiver INSTANCE = new NoReceiver();

      private Object readResolve() {
         return INSTANCE;
      }
   }
}
