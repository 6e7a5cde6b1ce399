/*
 * Produces the EventCache from an EventDao, a logger and a Gson instance through
 * DataModule.provideEventCache. Unlike the other cache factories here, the logger comes before
 * Gson in the parameter list, and the constructor, create, get and proxy all keep that order.
 * Dependencies are resolved from providers only inside get(), and the proxy takes them ready-made.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideEventCacheFactory implements Factory<EventCache> {
  private final DataModule module;

  private final Provider<EventDao> eventDaoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideEventCacheFactory(DataModule module, Provider<EventDao> eventDaoProvider,
      Provider<Logger> loggerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.eventDaoProvider = eventDaoProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EventCache get() {
    // The order of resolution is EventDao, then logger, then Gson. A null EventCache from the
    // module raises a NullPointerException with the message instead of being handed to the caller.
    return Preconditions.checkNotNull(module.provideEventCache(eventDaoProvider.get(), loggerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideEventCacheFactory create(DataModule module,
      Provider<EventDao> eventDaoProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideEventCacheFactory(module, eventDaoProvider, loggerProvider, gsonProvider);
  }

  public static EventCache proxyProvideEventCache(DataModule instance, EventDao eventDao,
      Logger logger, Gson gson) {
    return Preconditions.checkNotNull(instance.provideEventCache(eventDao, logger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
