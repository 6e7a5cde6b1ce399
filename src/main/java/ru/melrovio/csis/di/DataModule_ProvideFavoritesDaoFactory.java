/*
 * Supplies FavoritesDao instances by taking a DatabaseService from its provider and handing it to
 * DataModule.provideFavoritesDao. create wires a factory from a module and a provider, while
 * proxyProvideFavoritesDao skips providers and takes the service directly.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;

public final class DataModule_ProvideFavoritesDaoFactory implements Factory<FavoritesDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideFavoritesDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public FavoritesDao get() {
    // Nothing is cached here: each get() asks the provider again and calls the module again. A
    // null dao throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideFavoritesDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFavoritesDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideFavoritesDaoFactory(module, databaseServiceProvider);
  }

  public static FavoritesDao proxyProvideFavoritesDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideFavoritesDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
