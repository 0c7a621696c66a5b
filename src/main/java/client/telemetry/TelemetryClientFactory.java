package client.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Supplies the client builder registered with the ClientTelemetry Api in TelemetryClient.
 */
final class TelemetryClientFactory extends Api.AbstractClientBuilder {

    /**
     * Builds the {@link TelemetryServiceClient} for the ClientTelemetry API.
     *
     * @param context                  The context to use.
     * @param looper                   The looper to use when connecting the client.
     * @param clientSettings           The client settings.
     * @param settings                 The {@link TelemetryLoggingOptions} passed in when the API is constructed.
     * @param connectionCallbacks      Callback to be called when connection is established.
     * @param connectionFailedListener Callback for connection failed events.
     * @return A {@link Api.Client} for the ClientTelemetry API.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper,
                                        ClientSettings clientSettings,
                                        Object settings,
                                        ConnectionCallbacks connectionCallbacks,
                                        OnConnectionFailedListener connectionFailedListener) {

        // The options object is the one given to the TelemetryClient constructor, so it must be a
        // TelemetryLoggingOptions or this cast throws.
        final TelemetryLoggingOptions settings1 = (TelemetryLoggingOptions) settings;
        // The options are kept by the client and sent as extra args with every service request.
        return new TelemetryServiceClient(context, looper, clientSettings, settings1, connectionCallbacks, connectionFailedListener);
    }
}
