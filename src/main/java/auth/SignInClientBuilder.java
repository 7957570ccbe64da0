/*
 * Factory that the Play services Api calls to create the SignInClientImpl for a connection.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

/** Builds the sign-in client; NoSignInOptions holds no options, so it gets the default ones. */
public final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, NoSignInOptions> {
    @Override
    public SignInClientImpl buildClient(Context context, Looper looper, ClientSettings settings, NoSignInOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The options argument is not read; every client gets SignInOptions.DEFAULT along with the
        // context, looper, settings and both callbacks it was given.
        return new SignInClientImpl(context, looper, true, settings, SignInOptions.DEFAULT, callbacks, listener);
    }
}
