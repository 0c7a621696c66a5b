package app.di;

import android.content.Context;
import app.mapscreen.MapScreenPresenter;

public abstract class MapperFactory implements dagger.internal.Factory {

    /**
     * Builds a MapScreenPresenter from the given context.
     */
    public static MapScreenPresenter provideMapper(AppModule component, Context context) {
        return (MapScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createMapScreenPresenter(context));
    }
}
