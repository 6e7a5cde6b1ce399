/*
 * Supplies FavoritesHistoryDao instances from DataModule.provideFavoritesHistoryDao, fed by a
 * DatabaseService obtained from the stored provider. It follows the same shape as the favorites
 * dao factory but yields the history dao type.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesHistoryDao;

public final class DataModule_ProvideFavoritesHistoryDaoFactory implements Factory<FavoritesHistoryDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideFavoritesHistoryDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public FavoritesHistoryDao get() {
    // The module is consulted on every call, so whether callers share one dao depends on the
    // module or on scoping around this factory, not on this class. A null return fails fast with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideFavoritesHistoryDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFavoritesHistoryDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideFavoritesHistoryDaoFactory(module, databaseServiceProvider);
  }

  public static FavoritesHistoryDao proxyProvideFavoritesHistoryDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideFavoritesHistoryDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
