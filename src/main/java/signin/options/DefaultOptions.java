/*
 * Treats every instance as equal to every other, with one fixed hash code. DEFAULT serves as the
 * shared instance.
 */
package signin.options;

import com.google.android.gms.common.api.Api.ApiOptions;

import java.util.Arrays;
import java.util.Objects;

public final class DefaultOptions implements ApiOptions {

    public static final DefaultOptions DEFAULT = new DefaultOptions();

    @Override
    public final int hashCode() {
        // The array is constant, so each instance returns the same hash, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[] {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof DefaultOptions)) {
            // Every Objects.equals(null, null) term is true, so any DefaultOptions compares equal.
            return true
                    && Objects.equals(null, null)
                    && Objects.equals(null, null)
                    && Objects.equals(null, null)
                    && Objects.equals(null, null)
                    && Objects.equals(null, null);
        }
        // Reached only when obj is not this and not a DefaultOptions, so this returns false.
        return this == obj;
    }

}
