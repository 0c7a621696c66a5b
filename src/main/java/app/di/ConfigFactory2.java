package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.ScannerView;

/**
 * Provider of the ScannerView, which takes no dependencies besides the module.
 */
public final class ConfigFactory2 implements Provider<ScannerView> {
  private final AppModule component;

  public ConfigFactory2(AppModule component) {
    this.component = component;
  }

  @Override
  public ScannerView get() {
    return provideConfig(component);
  }

  public static ConfigFactory2 create(AppModule component) {
    return new ConfigFactory2(component);
  }

  /**
   * Provides the ScannerView built by the module.
   *
   * @param component the AppModule used to create the scanner view
   * @return the ScannerView returned by the module
   */
  public static ScannerView provideConfig(AppModule component) {
    // The ScannerView comes from createActivityBus, and a null result is rejected.
    return Preconditions.checkNotNull(component.createActivityBus());
  }
}
