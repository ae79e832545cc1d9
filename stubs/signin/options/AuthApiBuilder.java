// Stand-in for the GMS sign-in Api client builder (unserved SDK).
package signin.options;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class AuthApiBuilder extends Api.AbstractClientBuilder<SignInClientImpl, DefaultOptions> {
}
