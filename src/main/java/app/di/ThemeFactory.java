/*
 * Static provision of a ScanToDeletePresenter from AppModule.createVoucherStore(context). A null
 * result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.scantodelete.ScanToDeletePresenter;

public abstract class ThemeFactory implements dagger.internal.Factory {

    public static ScanToDeletePresenter provideTheme(AppModule component, Context context) {
        return (ScanToDeletePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createVoucherStore(context));
    }
}
