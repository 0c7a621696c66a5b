/*
 * Static provision of a FindStorePresenter from AppModule.createImageLoader(context). A null
 * result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.storelocator.FindStorePresenter;

public abstract class NotifierFactory implements dagger.internal.Factory {

    public static FindStorePresenter provideNotifier(AppModule component, Context context) {
        return (FindStorePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createImageLoader(context));
    }
}
