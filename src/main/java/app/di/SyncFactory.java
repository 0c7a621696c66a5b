package app.di;

import app.api.ApiServiceIdentity;
import app.api.ShopApiService;
import app.config.PaymentPayloadFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.SafeApiCaller;
import retrofit2.Retrofit;

/**
 * Provider of the ShopApiService, which is built by createPaymentsApiService and needs an
 * ApiServiceIdentity and a PaymentPayloadFactory.
 */
public final class SyncFactory implements Provider<ShopApiService> {
  private final AppModule component;

  private final Provider<Retrofit> retrofitClient;

  private final Provider<ApiServiceIdentity> service;

  private final Provider<SafeApiCaller> safeApiCaller;

  private final Provider<PaymentPayloadFactory> settings;

  public SyncFactory(AppModule component, Provider<Retrofit> retrofitClient,
      Provider<ApiServiceIdentity> service, Provider<SafeApiCaller> safeApiCaller,
      Provider<PaymentPayloadFactory> settings) {
    this.component = component;
    this.retrofitClient = retrofitClient;
    this.service = service;
    this.safeApiCaller = safeApiCaller;
    this.settings = settings;
  }

  @Override
  public ShopApiService get() {
    // All four dependencies are resolved on each call, and their order must match the module
    // method's parameters.
    return provideSync(component, retrofitClient.get(), service.get(), safeApiCaller.get(), settings.get());
  }

  public static SyncFactory create(AppModule component,
      Provider<Retrofit> retrofitClient, Provider<ApiServiceIdentity> service,
      Provider<SafeApiCaller> safeApiCaller, Provider<PaymentPayloadFactory> settings) {
    return new SyncFactory(component, retrofitClient, service, safeApiCaller, settings);
  }

  /**
   * Builds the {@link ShopApiService} through
   * module.createPaymentsApiService(retrofitClient, service, safeApiCaller, settings).
   *
   * @param component       the app module that creates the service
   * @param retrofitClient  Retrofit wrapper
   * @param service         API service identity passed to the module
   * @param safeApiCaller   wrapper for safe API calls
   * @param settings        payment payload factory passed to the module
   * @return the ShopApiService returned by the module
   */
  public static ShopApiService provideSync(AppModule component, Retrofit retrofitClient,
      ApiServiceIdentity service, SafeApiCaller safeApiCaller, PaymentPayloadFactory settings) {
    // A null service from the module is rejected by checkNotNull.
    return Preconditions.checkNotNull(component.createPaymentsApiService(retrofitClient, service, safeApiCaller, settings));
  }
}
