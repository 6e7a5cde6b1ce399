/*
 * Supplies FavoritesRepository instances built by DataModule.provideFavoritesRepository from four
 * collaborators: a FavoritesCache, an EventRepository, a Logger and AppServices. The providers are
 * held from construction, and get() resolves all four each time it runs, then passes them to the
 * module. create and the constructor take the same arguments, and proxyProvideFavoritesRepository
 * builds the repository from ready instances.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.cache.FavoritesCache;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final DataModule module;

  private final Provider<FavoritesCache> cacheProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AppServices> servicesProvider;

  public DataModule_ProvideFavoritesRepositoryFactory(DataModule module,
      Provider<FavoritesCache> cacheProvider, Provider<EventRepository> eventRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<AppServices> servicesProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Providers are resolved left to right, cache first and services last, so a failure in an
    // early provider stops later ones from being asked. A null repository from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideFavoritesRepository(cacheProvider.get(), eventRepositoryProvider.get(), loggerProvider.get(), servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFavoritesRepositoryFactory create(DataModule module,
      Provider<FavoritesCache> cacheProvider, Provider<EventRepository> eventRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<AppServices> servicesProvider) {
    return new DataModule_ProvideFavoritesRepositoryFactory(module, cacheProvider, eventRepositoryProvider, loggerProvider, servicesProvider);
  }

  /**
   * Same null check as get(), for callers that already hold the four dependencies.
   */
  public static FavoritesRepository proxyProvideFavoritesRepository(DataModule instance,
      FavoritesCache cache, EventRepository eventRepository, Logger logger,
      AppServices services) {
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(cache, eventRepository, logger, services), "Cannot return null from a non-@Nullable @Provides method");
  }
}
