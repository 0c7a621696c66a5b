package app.di;

import android.content.Context;
import app.navscreen.NavScreenPresenter;

public abstract class NavigatorFactory implements dagger.internal.Factory {

    /**
     * Builds a NavScreenPresenter from the given context.
     */
    public static NavScreenPresenter provideNavigator(AppModule component, Context context) {
        return (NavScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createNavScreenPresenter(context));
    }
}
