package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.alnolia.ssa.domain.database.SmartShopDatabase;

/**
 * Provider of the SmartShopDatabase, which is built from a Context supplied by its own provider.
 */
public final class SmartShopDatabaseFactory implements Provider<SmartShopDatabase> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public SmartShopDatabaseFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartShopDatabase get() {
    // The Context is resolved on every call before it is handed to the module.
    return provideSmartShopDatabase(component, contextProvider.get());
  }

  public static SmartShopDatabaseFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new SmartShopDatabaseFactory(component, contextProvider);
  }

  /**
   * Builds the {@link SmartShopDatabase} through component.createSmartShopDatabase(context).
   *
   * @param component the application module
   * @param context   the Context passed to the module
   * @return the SmartShopDatabase returned by the module
   */
  public static SmartShopDatabase provideSmartShopDatabase(AppModule component, Context context) {
    // Preconditions.checkNotNull keeps a null database from being returned.
    return Preconditions.checkNotNull(component.createSmartShopDatabase(context));
  }
}
