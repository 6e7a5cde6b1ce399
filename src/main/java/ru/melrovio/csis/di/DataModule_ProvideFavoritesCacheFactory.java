/*
 * Supplies FavoritesCache instances by delegating to DataModule.provideFavoritesCache. get() pulls
 * a FavoritesDao, a Logger and a Gson from their providers, passes them in that order to the
 * module and rejects a null result. proxyProvideFavoritesCache does the same with instances the
 * caller already holds.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.favorites.cache.FavoritesCache;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideFavoritesCacheFactory implements Factory<FavoritesCache> {
  private final DataModule module;

  private final Provider<FavoritesDao> favDaoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideFavoritesCacheFactory(DataModule module,
      Provider<FavoritesDao> favDaoProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.favDaoProvider = favDaoProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesCache get() {
    // Providers are asked left to right, so the dao is fetched before the logger and gson. A null
    // from the module raises NullPointerException carrying the message shown, instead of handing
    // null to an injection site.
    return Preconditions.checkNotNull(module.provideFavoritesCache(favDaoProvider.get(), loggerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFavoritesCacheFactory create(DataModule module,
      Provider<FavoritesDao> favDaoProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideFavoritesCacheFactory(module, favDaoProvider, loggerProvider, gsonProvider);
  }

  public static FavoritesCache proxyProvideFavoritesCache(DataModule instance,
      FavoritesDao favDao, Logger logger, Gson gson) {
    return Preconditions.checkNotNull(instance.provideFavoritesCache(favDao, logger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
