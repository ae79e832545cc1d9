package signin.options;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class AuthConstants {

    /**
     * Shared builder of SignInClientImpl clients, taking DefaultOptions.
     */
    public static final AbstractClientBuilder<SignInClientImpl, DefaultOptions> API = new AuthApiBuilder();

    static {
        // The scopes are created here but not kept
        new Scope("profile");
        new Scope("email");
    }

}
