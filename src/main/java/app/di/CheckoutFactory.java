package app.di;

import app.api.AppsFlyerAnalyticsService;
import app.api.AppsFlyerWrapper;
import app.checkout.CheckoutPaymentState;
import app.config.UserDataProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.HomeView;

/**
 * Provider of the AppsFlyerAnalyticsService, which is built from checkout state, the home view,
 * the AppsFlyer wrapper and user data.
 */
public final class CheckoutFactory implements Provider<AppsFlyerAnalyticsService> {
  private final AppModule component;

  private final Provider<CheckoutPaymentState> database;

  private final Provider<HomeView> router;

  private final Provider<AppsFlyerWrapper> flagManager;

  private final Provider<UserDataProvider> fetchProvider;

  public CheckoutFactory(AppModule component, Provider<CheckoutPaymentState> database,
      Provider<HomeView> router, Provider<AppsFlyerWrapper> flagManager,
      Provider<UserDataProvider> fetchProvider) {
    this.component = component;
    this.database = database;
    this.router = router;
    this.flagManager = flagManager;
    this.fetchProvider = fetchProvider;
  }

  @Override
  public AppsFlyerAnalyticsService get() {
    // All four dependencies are resolved on each call, in the parameter order of
    // createAppsFlyerService.
    return provideCheckout(component, database.get(), router.get(), flagManager.get(), fetchProvider.get());
  }

  public static CheckoutFactory create(AppModule component,
      Provider<CheckoutPaymentState> database, Provider<HomeView> router,
      Provider<AppsFlyerWrapper> flagManager, Provider<UserDataProvider> fetchProvider) {
    return new CheckoutFactory(component, database, router, flagManager, fetchProvider);
  }

  /**
   * Builds the AppsFlyerAnalyticsService through module.createAppsFlyerService(...).
   *
   * @param component  the application-level DI module
   * @param database   checkout state passed to the module
   * @param router     home view passed to the module
   * @param flagManager AppsFlyer wrapper passed to the module
   * @param fetchProvider user data provider passed to the module
   * @return the AppsFlyerAnalyticsService returned by the module
   */
  public static AppsFlyerAnalyticsService provideCheckout(AppModule component,
      CheckoutPaymentState database, HomeView router, AppsFlyerWrapper flagManager,
      UserDataProvider fetchProvider) {
    // Preconditions.checkNotNull rejects a null analytics service from the module.
    return Preconditions.checkNotNull(component.createAppsFlyerService(database, router, flagManager, fetchProvider));
  }
}
