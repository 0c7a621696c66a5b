package client.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import features.Features;

public final class TelemetryServiceClient extends GmsClient {

    private final TelemetryLoggingOptions settings;

    /**
     * Creates a client connection for the ClientTelemetry service (service id 270).
     *
     * @param context                  The context to use.
     * @param looper                   The looper the client is connected on.
     * @param clientSettings           The client settings.
     * @param settings                 The telemetry options sent along with the service request.
     * @param connectionCallbacks      The callback notified when the connection has been established.
     * @param connectionFailedListener The callback notified when the connection has failed.
     */
    public TelemetryServiceClient(Context context, Looper looper,
                                  ClientSettings clientSettings, TelemetryLoggingOptions settings,
                                  ConnectionCallbacks connectionCallbacks,
                                  OnConnectionFailedListener connectionFailedListener) {
        // 270 is the service id this client binds to; it must match the service behind the
        // descriptor below.
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.settings = settings;
    }

    /**
     * @return Return the bundle of extra information this client sends with its service request.
     */
    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // Throws NullPointerException if the client was built with null options.
        return settings.toBundle();
    }

    /**
     * Returns the name of the service to be used when this {@link GmsClient} is bound.
     */
    @Override
    protected final String getServiceDescriptor() {
        // Must equal the descriptor passed to queryLocalInterface in createServiceInterface, or
        // the local lookup never matches.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * Returns the action that should be used to start the service when this client
     * is being connected.
     */
    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    /**
     * Looks the service up dynamically.
     */
    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    /**
     * @return The minimum version of the apk expected on the server side.
     */
    @Override
    public final int getMinApkVersion() {
        // Connection requires the service side to be at least this version.
        return 203400000;
    }

    /**
     * Wraps the binder in a TelemetryService, reusing a local implementation if there is one.
     */
    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryService telemetryService;
        // A null binder yields a null service, so getService callers must cope with null.
        if (iBinder == null) {
            telemetryService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A same-process binder returns its own TelemetryService and avoids wrapping it again.
            if (queryLocalInterface instanceof TelemetryService) {
                telemetryService = (TelemetryService) queryLocalInterface;
            } else {
                telemetryService = new TelemetryService(iBinder);
            }
        }
        return telemetryService;
    }

    /**
     * Returns the features of the API.
     */
    @Override
    public final Feature[] getApiFeatures() {
        return Features.REQUIRED;
    }
}
