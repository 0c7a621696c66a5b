package app.di;

import android.content.Context;
import app.workscreen.WorkScreenPresenter;

public abstract class WorkerFactory implements dagger.internal.Factory {

    /**
     * Builds a WorkScreenPresenter from the given context.
     */
    public static WorkScreenPresenter provideWorker(AppModule component, Context context) {
        return (WorkScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createWorkScreenPresenter(context));
    }
}
