package app.di;

import android.content.Context;
import app.jalsatra.JalsaTraPresenter;

public abstract class StorageFactory implements T7.c_2 {

    /**
     * Builds a JalsaTraPresenter from the context.
     */
    public static JalsaTraPresenter provideStorage(AppModule component, Context context) {
        return (JalsaTraPresenter) T7.b_2.c(component.createJalsaTraPresenter(context));
    }
}
