package signin.options;

import com.google.android.gms.common.api.Scope;

import clientapi.ClientApi.ApiBuilder;
import signinclient.ClientKey;

public final class AuthConstants {

    /**
     * Shared builder keyed by ClientKey and taking DefaultOptions.
     */
    public static final ApiBuilder<ClientKey, DefaultOptions> API = new AuthApiBuilder();

    static {
        // The scopes are created here but not kept
        new Scope("profile");
        new Scope("email");
    }

}
