/*
 * Function reference that passes NoReceiver.INSTANCE as its receiver unless one is given, along
 * with its arity, owner, name, signature and flags. All other behavior comes from
 * FunctionReferenceBase.
 */
package reflection.support;

public class FunctionReferenceNoReceiver extends FunctionReferenceBase {
   public FunctionReferenceNoReceiver(int arity, Class owner, String name, String signature, int flags) {
      super(arity, CallableReference.NoReceiver.INSTANCE, owner, name, signature, flags);
   }

   public FunctionReferenceNoReceiver(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
