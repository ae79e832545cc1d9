// Shim for kotlin.jvm.internal.DefaultConstructorMarker merged by R8 with kotlinx.serialization's
// PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY.
package b6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class b_2 {
   public static final KSerializer<?>[] a = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

   private b_2() {
   }
}
