// Shim for kotlinx.serialization.internal.PluginExceptionsKt (R8-renamed): x = throwMissingFieldException.
package ab;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class b_2 {
   public static void x(int seen, int goldenMask, SerialDescriptor descriptor) {
      PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
   }
}
