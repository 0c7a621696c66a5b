/*
 * Builds a ShoppingManager by giving the module's createShoppingSessionManager one value from each
 * of its thirteen providers. The constructor and create() only store the module and the providers.
 * No provider is called until get(), which resolves them left to right and hands the values to
 * provideService. provideService passes them unchanged to the module and throws
 * NullPointerException if it returns null. No result is cached here, so two get() calls ask the
 * module twice.
 */
package app.di;

import app.api.AnalyticsService;
import app.api.AnalyticsTracker;
import app.api.AppsFlyerAnalyticsService;
import app.api.AuthService;
import app.api.ConnectivityService;
import app.api.ErrorLoggerService;
import app.api.ShopApiService;
import app.basket.items.ShoppingManager;
import app.checkout.CheckoutPaymentState;
import app.config.NectarStorePreferences;
import app.config.SecureStorageProvider;
import app.config.UserDataProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.HomeView;
import app.navigation.ScannerView;

/**
 * Provider of the ShoppingManager that forwards thirteen resolved dependencies to
 * AppModule.createShoppingSessionManager on every get().
 */
public final class ServiceFactory2 implements Provider<ShoppingManager> {
  /**
   * The module that performs the construction; unlike the other fields it is used directly rather
   * than resolved through a Provider.
   */
  private final AppModule component;

  /**
   * Checkout state, the same type DatabaseFactory supplies from createShoppingState; it is the
   * first of the thirteen forwarded values.
   */
  private final Provider<CheckoutPaymentState> database;

  private final Provider<ShopApiService> service;

  private final Provider<AnalyticsService> service2;

  private final Provider<AnalyticsTracker> service3;

  /**
   * AppsFlyerAnalyticsService is the type CheckoutFactory in this package supplies.
   */
  private final Provider<AppsFlyerAnalyticsService> service4;

  /**
   * ScannerView here and HomeView in router2 are two distinct view types; router sits before
   * service5 and router2 after it in every argument list.
   */
  private final Provider<ScannerView> router;

  private final Provider<AuthService> service5;

  private final Provider<HomeView> router2;

  private final Provider<SecureStorageProvider> scanEncryptor;

  /**
   * UserDataProvider is the type ProvidesProductFactory supplies from secure storage.
   */
  private final Provider<UserDataProvider> fetchProvider;

  private final Provider<ConnectivityService> service6;

  private final Provider<ErrorLoggerService> service7;

  private final Provider<NectarStorePreferences> nectarCardManager;

  public ServiceFactory2(AppModule component, Provider<CheckoutPaymentState> database,
      Provider<ShopApiService> service, Provider<AnalyticsService> service2,
      Provider<AnalyticsTracker> service3, Provider<AppsFlyerAnalyticsService> service4,
      Provider<ScannerView> router, Provider<AuthService> service5, Provider<HomeView> router2,
      Provider<SecureStorageProvider> scanEncryptor, Provider<UserDataProvider> fetchProvider,
      Provider<ConnectivityService> service6, Provider<ErrorLoggerService> service7,
      Provider<NectarStorePreferences> nectarCardManager) {
    // Only references are stored; no provider's get() runs here, so building the factory does no
    // module work and a dependency that cannot yet be supplied fails later, inside get().
    this.component = component;
    this.database = database;
    this.service = service;
    this.service2 = service2;
    this.service3 = service3;
    this.service4 = service4;
    this.router = router;
    this.service5 = service5;
    this.router2 = router2;
    this.scanEncryptor = scanEncryptor;
    this.fetchProvider = fetchProvider;
    this.service6 = service6;
    this.service7 = service7;
    this.nectarCardManager = nectarCardManager;
  }

  /**
   * Each call resolves all thirteen providers afresh; if one throws, the earlier ones have already
   * been resolved and the module is never called.
   */
  @Override
  public ShoppingManager get() {
    // The arguments must stay in the same order as the createShoppingSessionManager parameters, because
    // several of them are unrelated service types and a mismatch would fail to compile or wire the
    // wrong object.
    return provideService(component, database.get(), service.get(), service2.get(), service3.get(), service4.get(), router.get(), service5.get(), router2.get(), scanEncryptor.get(), fetchProvider.get(), service6.get(), service7.get(), nectarCardManager.get());
  }

  /**
   * Static equivalent of the constructor, taking the same thirteen providers in the same order and
   * adding no checks.
   */
  public static ServiceFactory2 create(AppModule component,
      Provider<CheckoutPaymentState> database, Provider<ShopApiService> service,
      Provider<AnalyticsService> service2, Provider<AnalyticsTracker> service3,
      Provider<AppsFlyerAnalyticsService> service4, Provider<ScannerView> router,
      Provider<AuthService> service5, Provider<HomeView> router2,
      Provider<SecureStorageProvider> scanEncryptor, Provider<UserDataProvider> fetchProvider,
      Provider<ConnectivityService> service6, Provider<ErrorLoggerService> service7,
      Provider<NectarStorePreferences> nectarCardManager) {
    return new ServiceFactory2(component, database, service, service2, service3, service4, router, service5, router2, scanEncryptor, fetchProvider, service6, service7, nectarCardManager);
  }

  /**
   * Builds the {@link ShoppingManager} through the module's
   * {@code createShoppingSessionManager(...)} method, forwarding all dependencies.
   *
   * @return the {@link ShoppingManager} returned by the module
   */
  public static ShoppingManager provideService(AppModule component,
      CheckoutPaymentState database, ShopApiService service, AnalyticsService service2,
      AnalyticsTracker service3, AppsFlyerAnalyticsService service4, ScannerView router,
      AuthService service5, HomeView router2, SecureStorageProvider scanEncryptor,
      UserDataProvider fetchProvider, ConnectivityService service6, ErrorLoggerService service7,
      NectarStorePreferences nectarCardManager) {
    // Preconditions.checkNotNull rejects a null manager from the module instead of returning it to
    // injectors.
    return Preconditions.checkNotNull(component.createShoppingSessionManager(database, service, service2, service3, service4, router, service5, router2, scanEncryptor, fetchProvider, service6, service7, nectarCardManager));
  }
}
