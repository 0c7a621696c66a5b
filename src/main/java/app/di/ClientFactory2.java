package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.devsettings.DevSettingsProvider;
import app.network.ApiBaseUrlProvider;
import app.network.BuildTypeProvider;

/**
 * Provider of the ApiBaseUrlProvider, which the module builds through createBuildConfigProvider
 * from dev settings and build config.
 */
public final class ClientFactory2 implements Provider<ApiBaseUrlProvider> {
  private final AppModule component;

  private final Provider<DevSettingsProvider> devSettingsManager;

  private final Provider<BuildTypeProvider> buildConfigProvider;

  public ClientFactory2(AppModule component,
      Provider<DevSettingsProvider> devSettingsManager,
      Provider<BuildTypeProvider> buildConfigProvider) {
    this.component = component;
    this.devSettingsManager = devSettingsManager;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ApiBaseUrlProvider get() {
    // Both dependencies are resolved on every call, so the result reflects whatever instances
    // their providers return at that time.
    return provideClient(component, devSettingsManager.get(), buildConfigProvider.get());
  }

  public static ClientFactory2 create(AppModule component,
      Provider<DevSettingsProvider> devSettingsManager,
      Provider<BuildTypeProvider> buildConfigProvider) {
    return new ClientFactory2(component, devSettingsManager, buildConfigProvider);
  }

  /**
   * Builds the ApiBaseUrlProvider through component.createBuildConfigProvider(...).
   *
   * @param component          the AppModule
   * @param devSettingsManager dev settings passed to the module
   * @param buildConfigProvider build config source passed to the module
   * @return the ApiBaseUrlProvider returned by the module
   */
  public static ApiBaseUrlProvider provideClient(AppModule component,
      DevSettingsProvider devSettingsManager, BuildTypeProvider buildConfigProvider) {
    // Preconditions.checkNotNull rejects a null ApiBaseUrlProvider, which OkHttpClientFactory
    // depends on.
    return Preconditions.checkNotNull(component.createBuildConfigProvider(devSettingsManager, buildConfigProvider));
  }
}
