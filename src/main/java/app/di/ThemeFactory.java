package app.di;

import android.content.Context;
import app.scantodelete.ScanToDeletePresenter;

public abstract class ThemeFactory implements T7.c_2 {

    /**
     * Builds a ScanToDeletePresenter from the given context.
     */
    public static ScanToDeletePresenter provideTheme(AppModule component, Context context) {
        return (ScanToDeletePresenter) T7.b_2.c(component.createScanToDeletePresenter(context));
    }
}
