// Shim for the GMS Preconditions.checkNotNull: hands on to java.util.Objects.requireNonNull.
package c5;

import java.util.Objects;

public final class h_2 {
    public static <T> T i(T reference, Object message) {
        return Objects.requireNonNull(reference, String.valueOf(message));
    }
}
