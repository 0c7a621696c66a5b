package app.di;

import app.config.SecureStorageProvider;
import app.config.UserDataProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of the UserDataProvider, which is built from secure storage and used by the OkHttp and
 * checkout factories.
 */
public final class ProvidesProductFactory implements Provider<UserDataProvider> {
  private final AppModule component;

  private final Provider<SecureStorageProvider> encryptedStorage;

  public ProvidesProductFactory(AppModule component,
      Provider<SecureStorageProvider> encryptedStorage) {
    this.component = component;
    this.encryptedStorage = encryptedStorage;
  }

  @Override
  public UserDataProvider get() {
    // The storage is resolved on every call before it is passed to createUserDataStore.
    return provideProduct(component, encryptedStorage.get());
  }

  public static ProvidesProductFactory create(AppModule component,
      Provider<SecureStorageProvider> encryptedStorage) {
    return new ProvidesProductFactory(component, encryptedStorage);
  }

  /**
   * Builds the {@link UserDataProvider} through the module's createUserDataStore.
   *
   * @param component        the app module instance
   * @param encryptedStorage the storage passed to the module
   * @return the UserDataProvider returned by the module
   */
  public static UserDataProvider provideProduct(AppModule component,
      SecureStorageProvider encryptedStorage) {
    // Preconditions.checkNotNull rejects a null UserDataProvider.
    return Preconditions.checkNotNull(component.createUserDataStore(encryptedStorage));
  }
}
