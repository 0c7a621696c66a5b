package app.di;

import android.content.Context;
import app.writescreen.WriteScreenPresenter;

public abstract class WriterFactory implements T7.c_2 {

    /**
     * Builds a WriteScreenPresenter from the given context.
     */
    public static WriteScreenPresenter provideWriter(AppModule component, Context context) {
        return (WriteScreenPresenter) T7.b_2.c(component.createWriteScreenPresenter(context));
    }
}
