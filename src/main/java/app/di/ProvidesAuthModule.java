package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.shopping.MessageSink;

/**
 * This class exposes only a static helper for the MessageSink, which takes no Context.
 */
public abstract class ProvidesAuthModule implements Provider<MessageSink> {
  /**
   * Provides the MessageSink built by the module.
   *
   * @return the MessageSink returned by the module
   */
  public static MessageSink provideAuth(AppModule component) {
    // A null MessageSink from the module is rejected.
    return Preconditions.checkNotNull(component.createToastProvider());
  }
}
