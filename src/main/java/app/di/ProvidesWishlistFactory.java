package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.HomeView;

/**
 * Provider of the HomeView, which takes no dependencies besides the module.
 */
public final class ProvidesWishlistFactory implements Provider<HomeView> {
  private final AppModule component;

  public ProvidesWishlistFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public HomeView get() {
    return provideWishlist(component);
  }

  public static ProvidesWishlistFactory create(AppModule component) {
    return new ProvidesWishlistFactory(component);
  }

  /**
   * Provides the HomeView built by the module.
   *
   * @param component the root AppModule
   * @return the HomeView returned by the module
   * @see AppModule#createNavigationService()
   */
  public static HomeView provideWishlist(AppModule component) {
    // The HomeView comes from createNavigationService, and a null result is rejected.
    return Preconditions.checkNotNull(component.createNavigationService());
  }
}
