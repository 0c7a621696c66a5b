/*
 * Static provision of a ScanQRCodePresenter from AppModule.createPermissionStore(context). A null
 * result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.qrcode.ScanQRCodePresenter;

public abstract class PermissionFactory implements dagger.internal.Factory {

    public static ScanQRCodePresenter providePermission(AppModule component, Context context) {
        return (ScanQRCodePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createPermissionStore(context));
    }
}
