package app.di;

import android.content.Context;
import app.config.ValueEncoder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of the ValueEncoder, which is built from a Context resolved through its own provider.
 */
public final class ProvidesLocationFactory implements Provider<ValueEncoder> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ProvidesLocationFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValueEncoder get() {
    // The Context is fetched again on each get() before the module builds the store.
    return provideLocation(component, contextProvider.get());
  }

  public static ProvidesLocationFactory create(AppModule component, Provider<Context> contextProvider) {
    return new ProvidesLocationFactory(component, contextProvider);
  }

  /**
   * Builds the ValueEncoder through component.createCacheStore(context).
   *
   * @param component the AppModule instance
   * @param context   the Context passed to the module
   * @return the ValueEncoder returned by the module
   */
  public static ValueEncoder provideLocation(AppModule component, Context context) {
    // A null ValueEncoder from the module is rejected.
    return Preconditions.checkNotNull(component.createCacheStore(context));
  }
}
