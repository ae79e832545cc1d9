// Shim for the Kotlin runtime's kotlin.jvm.internal.Intrinsics (served by kotlin-stdlib), under the short
// name the decompiled code uses: each member hands on to the Intrinsics member of the same meaning.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
