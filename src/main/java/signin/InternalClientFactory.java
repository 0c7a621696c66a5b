/*
 * Builder registered for SignIn's internal Api. buildClient throws NullPointerException through
 * throw null on every call, so that Api yields no client through it.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class InternalClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks baseConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        throw null;
    }
}
