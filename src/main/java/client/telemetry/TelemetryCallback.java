package client.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCallback implements RemoteCall {

    public final TelemetryData request;

    public TelemetryCallback(TelemetryData request) {
        this.request = request;
    }

    /**
     * Sends the telemetry data to the service and completes the task.
     *
     * @param client the connected {@link TelemetryServiceClient}
     * @param task   the task completion source to complete
     */
    @Override
    public final void accept(Object client, Object task) throws RemoteException {
        // The casts fail with ClassCastException unless the framework passes the client built by
        // TelemetryClientFactory and a TaskCompletionSource.
        BaseGmsClient apiClient = (TelemetryServiceClient) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) task;
        TelemetryService telemetryService = (TelemetryService) apiClient.getService();
        // The task is completed only after dispatch returns; a RemoteException thrown by dispatch
        // skips setResult and propagates to the caller of accept.
        telemetryService.dispatch(request);
        completionSource.setResult(null);
    }
}
