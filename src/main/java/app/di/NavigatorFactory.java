/*
 * Passes the context to AppModule.createReminderStore and returns the result.
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package app.di;

import android.content.Context;
import app.myidinfo.MyidInfoPresenter;

public abstract class NavigatorFactory implements dagger.internal.Factory {

    /**
     * Builds a MyidInfoPresenter from the given context.
     */
    public static MyidInfoPresenter provideNavigator(AppModule component, Context context) {
        return (MyidInfoPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createReminderStore(context));
    }
}
