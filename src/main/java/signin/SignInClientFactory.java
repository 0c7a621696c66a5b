/*
 * Builds a SignInClientImpl for the public SignIn Api on the supplied looper, forwarding the
 * client settings and both listeners.
 */
package signin;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds the sign-in client; the settings are passed both directly and through SignInClientImpl.createBundleFromClientSettings.
 */
final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks baseConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The options must be a SignInOptions or null; any other object fails this cast with
        // ClassCastException before a client is built.
        SignInOptions signInOptions = (SignInOptions) object;
        // Each call builds a new client, and the builder keeps nothing.
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), baseConnectionCallbacks, listener);
    }
}
