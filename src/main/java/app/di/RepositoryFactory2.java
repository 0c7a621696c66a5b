package app.di;

import app.api.ApiServiceIdentity;
import app.config.HybridEncryptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.SafeApiCaller;
import retrofit2.Retrofit;

/**
 * Provider of the ApiServiceIdentity, built by the module's createEncryptedApiService from the
 * Retrofit client, the HybridEncryptor and the SafeApiCaller.
 */
public final class RepositoryFactory2 implements Provider<ApiServiceIdentity> {
  private final AppModule component;

  private final Provider<Retrofit> retrofitClient;

  private final Provider<HybridEncryptor> service;

  private final Provider<SafeApiCaller> safeApiCaller;

  public RepositoryFactory2(AppModule component, Provider<Retrofit> retrofitClient,
      Provider<HybridEncryptor> service, Provider<SafeApiCaller> safeApiCaller) {
    this.component = component;
    this.retrofitClient = retrofitClient;
    this.service = service;
    this.safeApiCaller = safeApiCaller;
  }

  @Override
  public ApiServiceIdentity get() {
    // The dependencies are resolved on each get(), and the argument order matches the encryptor's
    // position in the module method.
    return provideRepository(component, retrofitClient.get(), service.get(), safeApiCaller.get());
  }

  public static RepositoryFactory2 create(AppModule component,
      Provider<Retrofit> retrofitClient, Provider<HybridEncryptor> service,
      Provider<SafeApiCaller> safeApiCaller) {
    return new RepositoryFactory2(component, retrofitClient, service, safeApiCaller);
  }

  /**
   * Builds the ApiServiceIdentity through the module, passing the network
   * and encryption dependencies.
   *
   * @param component       the DI AppModule
   * @param retrofitClient  Retrofit-based HTTP client
   * @param service         HybridEncryptor passed to the module
   * @param safeApiCaller   wrapper for making safe API calls
   * @return the ApiServiceIdentity returned by the module
   */
  public static ApiServiceIdentity provideRepository(AppModule component,
      Retrofit retrofitClient, HybridEncryptor service, SafeApiCaller safeApiCaller) {
    // Preconditions.checkNotNull rejects a null service returned by the module.
    return Preconditions.checkNotNull(component.createEncryptedApiService(retrofitClient, service, safeApiCaller));
  }
}
