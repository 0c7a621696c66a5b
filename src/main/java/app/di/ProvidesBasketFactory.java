package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.FormatPicker;

/**
 * Provider of the FormatPicker, which is built by the module's createDeepLinkRouter.
 */
public final class ProvidesBasketFactory implements Provider<FormatPicker> {
  private final AppModule component;

  public ProvidesBasketFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public FormatPicker get() {
    return provideBasket(component);
  }

  public static ProvidesBasketFactory create(AppModule component) {
    return new ProvidesBasketFactory(component);
  }

  /**
   * Provides the FormatPicker built by the module.
   *
   * @param component the AppModule instance
   * @return the FormatPicker returned by the module
   */
  public static FormatPicker provideBasket(AppModule component) {
    // A null FormatPicker from the module is rejected, so injectors never receive null.
    return Preconditions.checkNotNull(component.createDeepLinkRouter());
  }
}
