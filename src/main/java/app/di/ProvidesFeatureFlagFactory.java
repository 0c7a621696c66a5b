package app.di;

import app.api.AppsFlyerWrapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of the AppsFlyerWrapper, which CheckoutFactory takes as a dependency.
 */
public final class ProvidesFeatureFlagFactory implements Provider<AppsFlyerWrapper> {
  private final AppModule component;

  public ProvidesFeatureFlagFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AppsFlyerWrapper get() {
    return provideFeatureFlag(component);
  }

  public static ProvidesFeatureFlagFactory create(AppModule component) {
    return new ProvidesFeatureFlagFactory(component);
  }

  /**
   * Provides the AppsFlyerWrapper built by component.createAppsFlyerWrapper().
   *
   * @param component the root AppModule instance
   * @return the AppsFlyerWrapper returned by the module
   */
  public static AppsFlyerWrapper provideFeatureFlag(AppModule component) {
    // A null wrapper from createAppsFlyerWrapper is rejected, so callers never receive null.
    return Preconditions.checkNotNull(component.createAppsFlyerWrapper());
  }
}
