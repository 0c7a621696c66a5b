package app.di;

import android.content.Context;
import app.mapscreen.MapScreenPresenter;

public abstract class MapperFactory implements T7.c_2 {

    /**
     * Builds a MapScreenPresenter from the given context.
     */
    public static MapScreenPresenter provideMapper(AppModule component, Context context) {
        return (MapScreenPresenter) T7.b_2.c(component.createMapScreenPresenter(context));
    }
}
