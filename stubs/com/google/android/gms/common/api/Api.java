// Stand-in for the GMS common Api client types (unserved SDK): Api.AbstractClientBuilder, Api.ApiOptions and
// its extension marker (an ApiOptions sub-marker; its use does not show which of GMS's it is).
package com.google.android.gms.common.api;

public final class Api {
    public abstract static class AbstractClientBuilder<T, O> {
    }

    public interface ApiOptions {
    }

    public interface ApiOptionsExtension {
    }
}
