package app.di;

import android.content.Context;
import app.workscreen.WorkScreenPresenter;

public abstract class WorkerFactory implements T7.c_2 {

    /**
     * Builds a WorkScreenPresenter from the given context.
     */
    public static WorkScreenPresenter provideWorker(AppModule component, Context context) {
        return (WorkScreenPresenter) T7.b_2.c(component.createWorkScreenPresenter(context));
    }
}
