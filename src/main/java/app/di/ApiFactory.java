package app.di;

import android.content.Context;
import app.mitanex.BasketPresenter;
import app.devsettings.DevSettingsProvider;

public abstract class ApiFactory implements T7.c_2 {

    /**
     * Builds a BasketPresenter from the context and the dev settings provider.
     */
    public static BasketPresenter provideApi(AppModule component, Context context, DevSettingsProvider provider) {
        return (BasketPresenter) T7.b_2.c(component.createBasketPresenter(context, provider));
    }
}
