package app.di;

import app.config.SecureStorageProvider;
import app.devsettings.DevSettingsProvider;

/**
 * Provider for DevSettingsProvider. It resolves a SecureStorageProvider on each get() and passes
 * it to createSecureSettings.
 */
public final class EncryptorFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 sourceProvider;

    public EncryptorFactory(AppModule component, T7.c_2 sourceProvider) {
        this.component = component;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public DevSettingsProvider get() {
        // sourceProvider must yield a SecureStorageProvider, or the cast fails.
        return provideEncryptor(component, (SecureStorageProvider) sourceProvider.get());
    }

    public static EncryptorFactory create(AppModule component,
                                          T7.c_2 sourceProvider) {
        return new EncryptorFactory(component, sourceProvider);
    }

    public static DevSettingsProvider provideEncryptor(AppModule component,
                                                       SecureStorageProvider source) {
        return (DevSettingsProvider) T7.b_2.c(component.createSecureSettings(source));
    }
}
