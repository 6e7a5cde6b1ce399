/*
 * Builds the EventRepository from an API service, an EventCache, a logger, an authorization
 * service and app settings by passing them to DataModule.provideEventRepository. The constructor
 * stores only providers; get() resolves all five in parameter order on every call and forwards
 * them, while proxyProvideEventRepository accepts resolved instances. Either path produces a
 * non-null repository or throws.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideEventRepositoryFactory implements Factory<EventRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EventCache> eventCacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public DataModule_ProvideEventRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<EventCache> eventCacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.eventCacheProvider = eventCacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EventRepository get() {
    // If any provider throws, the later ones are skipped and the module method never runs. A null
    // return from provideEventRepository is turned into a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(module.provideEventRepository(apiServiceProvider.get(), eventCacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; the five providers are passed in the order the module method
   * expects their values.
   */
  public static DataModule_ProvideEventRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<EventCache> eventCacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideEventRepositoryFactory(module, apiServiceProvider, eventCacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  /**
   * Skips all providers, so the caller must supply each dependency itself; the null check matches
   * the one in get().
   */
  public static EventRepository proxyProvideEventRepository(DataModule instance,
      ApiService apiService, EventCache eventCache, Logger logger, AuthorizationService authService,
      AppSettingsService settings) {
    return Preconditions.checkNotNull(instance.provideEventRepository(apiService, eventCache, logger, authService, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
