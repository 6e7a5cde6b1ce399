/*
 * Supplies AvailableEventsCache to Dagger on request: get() pulls the DAO, Logger and Gson from
 * their providers and passes them through a static proxy to
 * DataModule.provideAvailableEventsCache. The proxy rejects a null result.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCache;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideAvailableEventsCacheFactory implements Factory<AvailableEventsCache> {
  private final DataModule module;

  private final Provider<AvailableEventsDao> daoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideAvailableEventsCacheFactory(DataModule module,
      Provider<AvailableEventsDao> daoProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Dependencies are fetched on each call rather than at construction, so the providers may exist
   * before the objects they produce. This class stores no result: reuse across calls relies on
   * however the component wraps it.
   */
  @Override
  public AvailableEventsCache get() {
    return proxyProvideAvailableEventsCache(module, daoProvider.get(), loggerProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that simply wraps the module and the three providers.
   */
  public static DataModule_ProvideAvailableEventsCacheFactory create(DataModule module,
      Provider<AvailableEventsDao> daoProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideAvailableEventsCacheFactory(module, daoProvider, loggerProvider, gsonProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
   * method returns null, so a null cache fails at injection time rather than later.
   */
  public static AvailableEventsCache proxyProvideAvailableEventsCache(DataModule instance,
      AvailableEventsDao dao, Logger logger, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAvailableEventsCache(dao, logger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
