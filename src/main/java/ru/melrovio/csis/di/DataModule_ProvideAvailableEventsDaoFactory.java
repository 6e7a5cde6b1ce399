/*
 * Supplies AvailableEventsDao by taking the DatabaseService from its provider and calling
 * DataModule.provideAvailableEventsDao through a static proxy. The proxy rejects a null DAO.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;

public final class DataModule_ProvideAvailableEventsDaoFactory implements Factory<AvailableEventsDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideAvailableEventsDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Resolves the DatabaseService at each call and keeps no DAO itself, so caching depends on the
   * component's wrapping.
   */
  @Override
  public AvailableEventsDao get() {
    return proxyProvideAvailableEventsDao(module, databaseServiceProvider.get());
  }

  public static DataModule_ProvideAvailableEventsDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideAvailableEventsDaoFactory(module, databaseServiceProvider);
  }

  /**
   * Throws NullPointerException with the message if the module method, and thus the database's DAO
   * accessor, returns null.
   */
  public static AvailableEventsDao proxyProvideAvailableEventsDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideAvailableEventsDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
