/*
 * GoogleApi client that sends TelemetryData to the ClientTelemetry service. The static Api pairs a
 * ClientKey with TelemetryClientFactory, so the GoogleApi base builds a TelemetryServiceClient
 * connection. log wraps each request in a TelemetryCallback, which dispatches it once connected
 * and completes the returned Task.
 */
package client.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import features.Features;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {

    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER = new TelemetryClientFactory();
    private static final Api API = new Api("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    /**
     * @param context  The context to use, usually the Application context.
     * @param settings The settings used to configure the client.
     */
    public TelemetryClient(Context context, TelemetryLoggingOptions settings) {
        super(context, API, settings, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData request) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(Features.TELEMETRY);
        // With auto-resolution off, a service lacking Features.TELEMETRY fails the Task instead of
        // being resolved automatically.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(request));
        // doWrite queues the built call as a write operation and hands back its Task.
        return doWrite(builder.build());
    }
}
