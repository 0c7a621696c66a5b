package app.di;

import android.content.Context;
import app.writescreen.WriteScreenPresenter;

public abstract class WriterFactory implements dagger.internal.Factory {

    /**
     * Builds a WriteScreenPresenter from the given context.
     */
    public static WriteScreenPresenter provideWriter(AppModule component, Context context) {
        return (WriteScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createWriteScreenPresenter(context));
    }
}
