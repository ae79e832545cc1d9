// Stand-in for the GMS common Api client types (unserved SDK): Api.AbstractClientBuilder, Api.ApiOptions and
// its extension marker.
package clientapi;

public final class ClientApi {
    public abstract static class ApiBuilder<K, O> {
    }

    public interface ApiOptions {
    }

    public interface ApiOptionsExtension {
    }
}
