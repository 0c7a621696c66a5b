package app.di;

import app.config.PaymentPayloadFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of the PaymentPayloadFactory, which needs nothing besides the module.
 */
public final class SettingsFactory implements Provider<PaymentPayloadFactory> {
  private final AppModule component;

  public SettingsFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public PaymentPayloadFactory get() {
    return provideSettings(component);
  }

  public static SettingsFactory create(AppModule component) {
    return new SettingsFactory(component);
  }

  /**
   * Builds the PaymentPayloadFactory through the module's
   * createPaymentsPayloadBuilderProvider().
   *
   * @param component the AppModule instance
   * @return the PaymentPayloadFactory returned by the module
   */
  public static PaymentPayloadFactory provideSettings(AppModule component) {
    // The factory comes from createPaymentsPayloadBuilderProvider, and a null result is rejected.
    return Preconditions.checkNotNull(component.createPaymentsPayloadBuilderProvider());
  }
}
