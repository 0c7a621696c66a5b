package app.di;

import android.content.Context;
import app.connectivitytip.ConnectivityTipPresenter;

public abstract class LoggerFactory implements T7.c_2 {

    /**
     * Builds a ConnectivityTipPresenter from the given context.
     */
    public static ConnectivityTipPresenter provideLogger(AppModule component, Context context) {
        return (ConnectivityTipPresenter) T7.b_2.c(component.createConnectivityTipPresenter(context));
    }
}
