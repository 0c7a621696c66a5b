package app.di;

import android.content.Context;
import app.basket.BasketPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesCategoryModule implements Provider<BasketPresenter> {
  /**
   * Provides the {@link BasketPresenter} built by the module's createStoreLocator(context).
   *
   * @param component the application module
   * @param context   the Context passed to the module
   * @return the BasketPresenter returned by the module
   */
  public static BasketPresenter provideCategory(AppModule component, Context context) {
    // The BasketPresenter comes from createStoreLocator, and a null result is rejected.
    return Preconditions.checkNotNull(component.createStoreLocator(context));
  }
}
