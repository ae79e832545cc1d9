// Stand-in for the GMS sign-in client class, the client type of the sign-in Api's client builder (unserved SDK).
package com.google.android.gms.signin.internal;

public class SignInClientImpl {
}
