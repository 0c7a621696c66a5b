/*
 * Dagger provider for the QrBitmapFactory from AppModule.createBarcodeFormatter. get keeps no
 * instance, so every call asks the module again.
 */
package app.di;

import app.mitanex.QrBitmapFactory;

public final class ClientFactory implements dagger.internal.Factory {
    private final AppModule component;

    public ClientFactory(AppModule component) {
        this.component = component;
    }

    @Override
    public QrBitmapFactory get() {
        return provideClient(component);
    }

    public static ClientFactory create(AppModule component) {
        return new ClientFactory(component);
    }

    /**
     * Can be called without a factory instance. A null from the module makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static QrBitmapFactory provideClient(AppModule component) {
        return (QrBitmapFactory) dagger.internal.Preconditions.checkNotNullFromProvides(component.createBarcodeFormatter());
    }
}
