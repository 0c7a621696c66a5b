package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.interactions.InteractionsEngine;
import kotlinx.coroutines.CoroutineScope;

/**
 * Provider of the InteractionsEngine, which is built from a CoroutineScope through
 * createCheckoutService.
 */
public final class CoroutineScopeFactory2 implements Provider<InteractionsEngine> {
  private final AppModule component;

  private final Provider<CoroutineScope> scopeProvider;

  public CoroutineScopeFactory2(AppModule component, Provider<CoroutineScope> scopeProvider) {
    this.component = component;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InteractionsEngine get() {
    // The scope is fetched from its provider on every call, so the engine is tied to whatever
    // scope that provider hands out.
    return provideDispatcher(component, scopeProvider.get());
  }

  public static CoroutineScopeFactory2 create(AppModule component,
      Provider<CoroutineScope> scopeProvider) {
    return new CoroutineScopeFactory2(component, scopeProvider);
  }

  /**
   * Builds the InteractionsEngine through module.createCheckoutService(scope).
   *
   * @param component the AppModule that constructs the engine
   * @param scope     the coroutine scope passed to the module
   * @return the InteractionsEngine returned by the module
   */
  public static InteractionsEngine provideDispatcher(AppModule component, CoroutineScope scope) {
    // Preconditions.checkNotNull keeps a null engine from being injected.
    return Preconditions.checkNotNull(component.createCheckoutService(scope));
  }
}
