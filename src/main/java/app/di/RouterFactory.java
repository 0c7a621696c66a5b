package app.di;

import android.content.Context;
import app.registration.RegisterView;

public abstract class RouterFactory implements T7.c_2 {

    /**
     * Builds a RegisterView from the given context.
     */
    public static RegisterView provideRouter(AppModule component, Context context) {
        return (RegisterView) T7.b_2.c(component.createRegisterView(context));
    }
}
