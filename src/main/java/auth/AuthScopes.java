/*
 * Holds the sign-in client builder as a shared static typed for NoSignInOptions. The static block
 * builds profile and email Scope objects but keeps no reference to them.
 */
package auth;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.signin.internal.SignInClientImpl;

public final class AuthScopes {
    public static final Api.AbstractClientBuilder<SignInClientImpl, NoSignInOptions> SIGN_IN_OPTIONS = new SignInClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
