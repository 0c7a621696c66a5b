/*
 * Static provision of a ConnectivityTipPresenter from AppModule.createDeviceInfoProvider(context).
 * A null result throws NullPointerException rather than being returned.
 */
package app.di;

import android.content.Context;
import app.connectivitytip.ConnectivityTipPresenter;

public abstract class LoggerFactory implements dagger.internal.Factory {

    public static ConnectivityTipPresenter provideLogger(AppModule component, Context context) {
        return (ConnectivityTipPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createDeviceInfoProvider(context));
    }
}
