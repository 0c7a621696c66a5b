package app.di;

import android.content.Context;
import app.storelocator.FindStorePresenter;

public abstract class NotifierFactory implements T7.c_2 {

    /**
     * Builds a FindStorePresenter from the given context.
     */
    public static FindStorePresenter provideNotifier(AppModule component, Context context) {
        return (FindStorePresenter) T7.b_2.c(component.createFindStorePresenter(context));
    }
}
