/*
 * Checks the sign-in client builder and the options type it takes: building with default client
 * settings and no-op callbacks gives a client that requires sign-in, and a new NoSignInOptions
 * equals the shared instance with the same hash.
 */
package auth;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthScopesTest {
    @Test
    public void signInBuilderBuildsTheSignInClient() {
        Application context = RuntimeEnvironment.getApplication();
        SignInClientImpl client = AuthScopes.SIGN_IN_OPTIONS.buildClient(context, Looper.getMainLooper(),
                ClientSettings.createDefault(context), NoSignInOptions.INSTANCE, new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle hint) {
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                }, result -> {
                });
        assertTrue(client.requiresSignIn());
    }

    @Test
    public void noSignInOptionsAreAllEqual() {
        NoSignInOptions other = new NoSignInOptions();
        assertEquals(NoSignInOptions.INSTANCE, other);
        assertEquals(NoSignInOptions.INSTANCE.hashCode(), other.hashCode());
        // A String is not equal to it, so the equality holds only between NoSignInOptions objects.
        assertNotEquals(NoSignInOptions.INSTANCE, "options");
    }
}
