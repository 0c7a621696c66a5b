package app.di;

import app.api.AnalyticsService;
import app.api.ConnectivityService;
import app.api.ShopApiService;
import app.basket.items.CheckoutService;
import app.checkout.CheckoutPaymentState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of the CheckoutService, which is built by the module's createTrolleyService.
 */
public final class OrderFactory implements Provider<CheckoutService> {
  private final AppModule component;

  private final Provider<CheckoutPaymentState> database;

  private final Provider<ShopApiService> service;

  private final Provider<AnalyticsService> service2;

  private final Provider<ConnectivityService> service3;

  public OrderFactory(AppModule component, Provider<CheckoutPaymentState> database,
      Provider<ShopApiService> service, Provider<AnalyticsService> service2,
      Provider<ConnectivityService> service3) {
    this.component = component;
    this.database = database;
    this.service = service;
    this.service2 = service2;
    this.service3 = service3;
  }

  @Override
  public CheckoutService get() {
    // The four dependencies are resolved on each call, in the order createTrolleyService takes
    // them.
    return provideOrder(component, database.get(), service.get(), service2.get(), service3.get());
  }

  public static OrderFactory create(AppModule component,
      Provider<CheckoutPaymentState> database, Provider<ShopApiService> service,
      Provider<AnalyticsService> service2, Provider<ConnectivityService> service3) {
    return new OrderFactory(component, database, service, service2, service3);
  }

  /**
   * Builds the CheckoutService through the module, passing its collaborators.
   *
   * @param component module that constructs the service
   * @param database  checkout state passed to the module
   * @param service   shop API service
   * @param service2  analytics service
   * @param service3  connectivity service
   * @return the CheckoutService returned by the module
   */
  public static CheckoutService provideOrder(AppModule component,
      CheckoutPaymentState database, ShopApiService service, AnalyticsService service2,
      ConnectivityService service3) {
    // Preconditions.checkNotNull rejects a null CheckoutService.
    return Preconditions.checkNotNull(component.createTrolleyService(database, service, service2, service3));
  }
}
