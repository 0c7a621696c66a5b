package app.di;

import android.content.Context;
import app.detag.DetagPresenter;

public abstract class ParserFactory implements T7.c_2 {

    /**
     * Builds a DetagPresenter from the given context.
     */
    public static DetagPresenter provideParser(AppModule component, Context context) {
        return (DetagPresenter) T7.b_2.c(component.createDetagPresenter(context));
    }
}
