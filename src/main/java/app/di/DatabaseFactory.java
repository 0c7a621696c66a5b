/*
 * Supplies a CheckoutPaymentState from the module's createShoppingState. get() delegates to the
 * static provideDatabase, and no instance is cached here, so each get() reaches the module again.
 */
package app.di;

import app.checkout.CheckoutPaymentState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Provider<CheckoutPaymentState> {
  private final AppModule component;

  public DatabaseFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public CheckoutPaymentState get() {
    return provideDatabase(component);
  }

  public static DatabaseFactory create(AppModule component) {
    return new DatabaseFactory(component);
  }

  public static CheckoutPaymentState provideDatabase(AppModule component) {
    return Preconditions.checkNotNull(component.createShoppingState());
  }
}
