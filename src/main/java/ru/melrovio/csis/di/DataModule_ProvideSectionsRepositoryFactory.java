/*
 * Supplies a SectionsRepository to Dagger from a DataModule and five providers: API service,
 * ProgramOrSectionCache, logger, authorization service and settings. get resolves them in that
 * order and passes them to the static proxy, which calls the module's provideSectionsRepository
 * and rejects null. The cache type is the one the program factories also take, and sharing one
 * cache among them depends on that provider's scoping.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideSectionsRepositoryFactory implements Factory<SectionsRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Typed by ProgramOrSectionCache, the cache that the program repositories also request.
   */
  private final Provider<ProgramOrSectionCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public DataModule_ProvideSectionsRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ProgramOrSectionCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SectionsRepository get() {
    // The providers are resolved anew on every get, and the module builds a repository each time.
    return proxyProvideSectionsRepository(module, apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is requested from them here.
   */
  public static DataModule_ProvideSectionsRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ProgramOrSectionCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideSectionsRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  public static SectionsRepository proxyProvideSectionsRepository(DataModule instance,
      ApiService apiService, ProgramOrSectionCache cache, Logger logger,
      AuthorizationService authService, AppSettingsService settings) {
    // A null result from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.provideSectionsRepository(apiService, cache, logger, authService, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
