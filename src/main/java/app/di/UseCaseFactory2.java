package app.di;

import app.api.BasketRepository;
import app.api.ApiServiceIdentity;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.SafeApiCaller;
import retrofit2.Retrofit;

/**
 * Provider of the BasketRepository, which is built by the module's createOrdersService and not by
 * a method named after the repository.
 */
public final class UseCaseFactory2 implements Provider<BasketRepository> {
  private final AppModule component;

  private final Provider<Retrofit> retrofitClient;

  private final Provider<ApiServiceIdentity> orderIdManager;

  private final Provider<SafeApiCaller> safeApiCaller;

  public UseCaseFactory2(AppModule component, Provider<Retrofit> retrofitClient,
      Provider<ApiServiceIdentity> orderIdManager, Provider<SafeApiCaller> safeApiCaller) {
    this.component = component;
    this.retrofitClient = retrofitClient;
    this.orderIdManager = orderIdManager;
    this.safeApiCaller = safeApiCaller;
  }

  @Override
  public BasketRepository get() {
    // The three dependencies are resolved again from their providers on each call, and the module
    // then builds a new repository.
    return provideUseCase(component, retrofitClient.get(), orderIdManager.get(), safeApiCaller.get());
  }

  public static UseCaseFactory2 create(AppModule component,
      Provider<Retrofit> retrofitClient, Provider<ApiServiceIdentity> orderIdManager,
      Provider<SafeApiCaller> safeApiCaller) {
    return new UseCaseFactory2(component, retrofitClient, orderIdManager, safeApiCaller);
  }

  /**
   * Builds the {@link BasketRepository} through
   * {@link AppModule#createOrdersService(Retrofit, ApiServiceIdentity, SafeApiCaller)}.
   *
   * @param component the AppModule that constructs the repository
   * @param retrofitClient Retrofit client wrapper
   * @param orderIdManager API service identity passed to the module
   * @param safeApiCaller helper that wraps network calls
   * @return the BasketRepository returned by the module
   */
  public static BasketRepository provideUseCase(AppModule component,
      Retrofit retrofitClient, ApiServiceIdentity orderIdManager,
      SafeApiCaller safeApiCaller) {
    // A null result from createOrdersService is rejected by checkNotNull and never reaches
    // callers.
    return Preconditions.checkNotNull(component.createOrdersService(retrofitClient, orderIdManager, safeApiCaller));
  }
}
