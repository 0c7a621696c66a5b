package app.di;

import android.content.Context;
import app.navscreen.NavScreenPresenter;

public abstract class NavigatorFactory implements T7.c_2 {

    /**
     * Builds a NavScreenPresenter from the given context.
     */
    public static NavScreenPresenter provideNavigator(AppModule component, Context context) {
        return (NavScreenPresenter) T7.b_2.c(component.createNavScreenPresenter(context));
    }
}
