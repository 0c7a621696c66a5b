package app.di;

import app.api.BasketService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.SafeApiCaller;
import app.retrofit.RetrofitClient;

/**
 * Provider of the BasketService, which is built by createBasketService from the Retrofit client
 * and the safe API caller.
 */
public final class UserSessionFactory implements Provider<BasketService> {
  private final AppModule component;

  private final Provider<RetrofitClient> retrofitClient;

  private final Provider<SafeApiCaller> safeApiCaller;

  public UserSessionFactory(AppModule component, Provider<RetrofitClient> retrofitClient,
      Provider<SafeApiCaller> safeApiCaller) {
    this.component = component;
    this.retrofitClient = retrofitClient;
    this.safeApiCaller = safeApiCaller;
  }

  @Override
  public BasketService get() {
    // Each call resolves both dependencies again and asks the module for a new service.
    return provideUserSession(component, retrofitClient.get(), safeApiCaller.get());
  }

  public static UserSessionFactory create(AppModule component,
      Provider<RetrofitClient> retrofitClient, Provider<SafeApiCaller> safeApiCaller) {
    return new UserSessionFactory(component, retrofitClient, safeApiCaller);
  }

  /**
   * Builds the BasketService through the module method createBasketService(...).
   *
   * @param component       the AppModule that constructs the BasketService
   * @param retrofitClient  Retrofit-backed HTTP client wrapper
   * @param safeApiCaller   utility that wraps API calls
   * @return the BasketService returned by the module
   */
  public static BasketService provideUserSession(AppModule component,
      RetrofitClient retrofitClient, SafeApiCaller safeApiCaller) {
    // A null BasketService from the module is rejected rather than injected.
    return Preconditions.checkNotNull(component.createBasketService(retrofitClient, safeApiCaller));
  }
}
