// Stand-in for the GMS sign-in Api client builder (unserved SDK).
package signin.options;

import clientapi.ClientApi;
import signinclient.ClientKey;

public final class AuthApiBuilder extends ClientApi.ApiBuilder<ClientKey, DefaultOptions> {
}
