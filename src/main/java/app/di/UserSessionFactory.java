package app.di;

import app.api.InteractionRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.SafeApiCaller;
import retrofit2.Retrofit;

/**
 * Provider of the InteractionRepository, which is built by createBasketService from the Retrofit client
 * and the safe API caller.
 */
public final class UserSessionFactory implements Provider<InteractionRepository> {
  private final AppModule component;

  private final Provider<Retrofit> retrofitClient;

  private final Provider<SafeApiCaller> safeApiCaller;

  public UserSessionFactory(AppModule component, Provider<Retrofit> retrofitClient,
      Provider<SafeApiCaller> safeApiCaller) {
    this.component = component;
    this.retrofitClient = retrofitClient;
    this.safeApiCaller = safeApiCaller;
  }

  @Override
  public InteractionRepository get() {
    // Each call resolves both dependencies again and asks the module for a new service.
    return provideUserSession(component, retrofitClient.get(), safeApiCaller.get());
  }

  public static UserSessionFactory create(AppModule component,
      Provider<Retrofit> retrofitClient, Provider<SafeApiCaller> safeApiCaller) {
    return new UserSessionFactory(component, retrofitClient, safeApiCaller);
  }

  /**
   * Builds the InteractionRepository through the module method createBasketService(...).
   *
   * @param component       the AppModule that constructs the InteractionRepository
   * @param retrofitClient  Retrofit-backed HTTP client wrapper
   * @param safeApiCaller   utility that wraps API calls
   * @return the InteractionRepository returned by the module
   */
  public static InteractionRepository provideUserSession(AppModule component,
      Retrofit retrofitClient, SafeApiCaller safeApiCaller) {
    // A null InteractionRepository from the module is rejected rather than injected.
    return Preconditions.checkNotNull(component.createBasketService(retrofitClient, safeApiCaller));
  }
}
