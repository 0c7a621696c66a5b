package app.di;

import app.devsettings.DevSettingsProvider;
import java.security.PublicKey;

/**
 * Provider for PublicKey. It resolves the DevSettingsProvider on each get() so the module can
 * choose the key from those settings.
 */
public final class PublicKeyFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 keyRequestProvider;

    public PublicKeyFactory(AppModule component, T7.c_2 keyRequestProvider) {
        this.component = component;
        this.keyRequestProvider = keyRequestProvider;
    }

    @Override
    public PublicKey get() {
        // keyRequestProvider must yield a DevSettingsProvider, or the cast fails.
        return providePublicKey(component, (DevSettingsProvider) keyRequestProvider.get());
    }

    public static PublicKeyFactory create(AppModule component,
                                          T7.c_2 keyRequestProvider) {
        return new PublicKeyFactory(component, keyRequestProvider);
    }

    public static PublicKey providePublicKey(AppModule component, DevSettingsProvider keyRequest) {
        return (PublicKey) T7.b_2.c(component.createPublicKey(keyRequest));
    }
}
