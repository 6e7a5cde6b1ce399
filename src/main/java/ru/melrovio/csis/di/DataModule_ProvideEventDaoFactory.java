/*
 * Supplies an EventDao by handing a DatabaseService, taken from its provider when get() runs, to
 * DataModule.provideEventDao. The static proxy does the same with a DatabaseService the caller
 * already holds, and both reject a null DAO with a NullPointerException.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;

public final class DataModule_ProvideEventDaoFactory implements Factory<EventDao> {
  private final DataModule module;

  /**
   * Held as a provider rather than as a DatabaseService, so the service is obtained only when the
   * DAO is requested.
   */
  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideEventDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public EventDao get() {
    return Preconditions.checkNotNull(module.provideEventDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideEventDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideEventDaoFactory(module, databaseServiceProvider);
  }

  public static EventDao proxyProvideEventDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideEventDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
