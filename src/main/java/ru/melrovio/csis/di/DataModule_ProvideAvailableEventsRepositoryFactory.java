/*
 * Supplies AvailableEventsRepository: get() resolves the API service, cache, logger, authorization
 * service and settings from five providers. It then hands them through a static proxy to
 * DataModule.provideAvailableEventsRepository, which must not return null. Resolving cacheProvider
 * in turn pulls the cache's own DAO, Logger and Gson chain.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideAvailableEventsRepositoryFactory implements Factory<AvailableEventsRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AvailableEventsCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no construction
   * of the repository's dependencies.
   */
  public DataModule_ProvideAvailableEventsRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<AvailableEventsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Argument order must match the module method: api, cache, logger, authorization, settings. Each
   * provider is queried on every call, and nothing is memoized here.
   */
  @Override
  public AvailableEventsRepository get() {
    return proxyProvideAvailableEventsRepository(module, apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get());
  }

  public static DataModule_ProvideAvailableEventsRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<AvailableEventsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideAvailableEventsRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null. Otherwise it
   * returns the repository unchanged.
   */
  public static AvailableEventsRepository proxyProvideAvailableEventsRepository(DataModule instance,
      ApiService apiService, AvailableEventsCache cache, Logger logger,
      AuthorizationService authorizationService, AppSettingsService settingsService) {
    return Preconditions.checkNotNull(instance.provideAvailableEventsRepository(apiService, cache, logger, authorizationService, settingsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
