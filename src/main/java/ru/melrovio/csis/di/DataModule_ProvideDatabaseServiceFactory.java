/*
 * Supplies the DatabaseService, the input that the DAO factories in this package draw from their
 * providers, by passing an Android Context from its provider to DataModule.provideDatabaseService.
 * Both get() and the proxy throw a NullPointerException instead of returning null.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;

public final class DataModule_ProvideDatabaseServiceFactory implements Factory<DatabaseService> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDatabaseServiceFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseService get() {
    // The Context is fetched and the module called only at this point, so no database service is
    // built until something requests one.
    return Preconditions.checkNotNull(module.provideDatabaseService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideDatabaseServiceFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDatabaseServiceFactory(module, contextProvider);
  }

  public static DatabaseService proxyProvideDatabaseService(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabaseService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
