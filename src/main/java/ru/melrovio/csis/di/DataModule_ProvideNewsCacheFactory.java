/*
 * Supplies NewsCache instances by calling DataModule.provideNewsCache with a NewsDao, a Gson and a
 * Logger drawn from the stored providers. The argument order here is dao, gson, logger, whereas
 * the favorites cache factory passes the logger before gson.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.news.cache.NewsCache;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideNewsCacheFactory implements Factory<NewsCache> {
  private final DataModule module;

  private final Provider<NewsDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DataModule_ProvideNewsCacheFactory(DataModule module, Provider<NewsDao> daoProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NewsCache get() {
    // Dao, gson and logger are resolved in that order on every call. A null cache from the module
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideNewsCache(daoProvider.get(), gsonProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideNewsCacheFactory create(DataModule module,
      Provider<NewsDao> daoProvider, Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    return new DataModule_ProvideNewsCacheFactory(module, daoProvider, gsonProvider, loggerProvider);
  }

  public static NewsCache proxyProvideNewsCache(DataModule instance, NewsDao dao, Gson gson,
      Logger logger) {
    // Static form for callers holding the three dependencies, with the same dao, gson, logger
    // order.
    return Preconditions.checkNotNull(instance.provideNewsCache(dao, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
