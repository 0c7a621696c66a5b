package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.KeyboardListenerProvider;

/**
 * Provider of the KeyboardListenerProvider, which is built by the module's createNavigationRouter.
 */
public final class ProvidesAnalyticsFactory implements Provider<KeyboardListenerProvider> {
  private final AppModule component;

  public ProvidesAnalyticsFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public KeyboardListenerProvider get() {
    return provideAnalytics(component);
  }

  public static ProvidesAnalyticsFactory create(AppModule component) {
    return new ProvidesAnalyticsFactory(component);
  }

  /**
   * Provides the KeyboardListenerProvider built by the module.
   *
   * @param component AppModule instance that vends app-level dependencies
   * @return the KeyboardListenerProvider returned by the module
   */
  public static KeyboardListenerProvider provideAnalytics(AppModule component) {
    // A null result from createNavigationRouter is rejected, so injectors never receive null.
    return Preconditions.checkNotNull(component.createNavigationRouter());
  }
}
