package auth;

import apis.ServiceApi;

import com.google.android.gms.common.api.Scope;

import signin.SignInClientImpl;

public final class AuthScopes {
    /**
     * Shared builder that pairs SignInClientImpl with the option-less NoSignInOptions.
     */
    public static final ServiceApi.Builder<SignInClientImpl, NoSignInOptions> SIGN_IN_OPTIONS = new SignInClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
