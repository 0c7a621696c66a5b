package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of the Context that the Context-based factories here can take as their dependency.
 */
public final class ContextFactory implements Provider<Context> {
  private final AppModule component;

  public ContextFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Context get() {
    return provideContext(component);
  }

  public static ContextFactory create(AppModule component) {
    return new ContextFactory(component);
  }

  /**
   * Provides the Android Context returned by component.createAppContext().
   *
   * @param component the AppModule instance
   * @return the Context returned by the module
   */
  public static Context provideContext(AppModule component) {
    // A null Context from createAppContext is rejected before it can reach the stores that need
    // it.
    return Preconditions.checkNotNull(component.createAppContext());
  }
}
