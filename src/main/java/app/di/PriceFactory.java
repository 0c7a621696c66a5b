/*
 * Supplies a RemoteConfigSource built by the module's createUserStore from three inputs: secure
 * storage, checkout state and a Gson instance. The constructor or create() stores the module and
 * the three providers. Each get() resolves all three providers in field order and hands the values
 * to providePriceMapper, which calls the module and throws NullPointerException if it returns
 * null.
 */
package app.di;

import app.checkout.CheckoutPaymentState;
import app.config.RemoteConfigSource;
import app.config.SecureStorageProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class PriceFactory implements Provider<RemoteConfigSource> {
  private final AppModule component;

  private final Provider<SecureStorageProvider> encryptedStorage;

  private final Provider<CheckoutPaymentState> database;

  private final Provider<Gson> gson;

  public PriceFactory(AppModule component, Provider<SecureStorageProvider> encryptedStorage,
      Provider<CheckoutPaymentState> database, Provider<Gson> gson) {
    this.component = component;
    this.encryptedStorage = encryptedStorage;
    this.database = database;
    this.gson = gson;
  }

  @Override
  public RemoteConfigSource get() {
    // Nothing is cached, so every get() resolves fresh values from all three providers and asks
    // the module for a new result.
    return providePriceMapper(component, encryptedStorage.get(), database.get(), gson.get());
  }

  public static PriceFactory create(AppModule component,
      Provider<SecureStorageProvider> encryptedStorage,
      Provider<CheckoutPaymentState> database, Provider<Gson> gson) {
    return new PriceFactory(component, encryptedStorage, database, gson);
  }

  /**
   * Builds the RemoteConfigSource through the module's
   * {@code createUserStore(encryptedStorage, database, gson)}.
   *
   * @return the RemoteConfigSource returned by the module
   */
  public static RemoteConfigSource providePriceMapper(AppModule component,
      SecureStorageProvider encryptedStorage, CheckoutPaymentState database, Gson gson) {
    // Preconditions.checkNotNull rejects a null RemoteConfigSource.
    return Preconditions.checkNotNull(component.createUserStore(encryptedStorage, database, gson));
  }
}
