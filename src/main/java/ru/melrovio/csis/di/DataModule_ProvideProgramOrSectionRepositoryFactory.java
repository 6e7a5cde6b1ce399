/*
 * Supplies a ProgramOrSectionRepository to Dagger from a DataModule and five providers: API
 * service, ProgramOrSectionCache, logger, authorization service and settings. get resolves each
 * provider in that order and passes the values to the static proxy, which calls the module's
 * provideProgramOrSectionRepository and rejects null. It asks for the same ProgramOrSectionCache
 * type as the details and sections factories; whether they end up with one cache instance depends
 * on that provider's scoping.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideProgramOrSectionRepositoryFactory implements Factory<ProgramOrSectionRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Typed by ProgramOrSectionCache, the same dependency the details and sections repositories
   * take.
   */
  private final Provider<ProgramOrSectionCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public DataModule_ProvideProgramOrSectionRepositoryFactory(DataModule module,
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
  public ProgramOrSectionRepository get() {
    // Every get calls all five providers again and asks the module for a repository, so nothing is
    // reused by this factory itself.
    return proxyProvideProgramOrSectionRepository(module, apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get());
  }

  /**
   * Only stores the providers; none are called until get.
   */
  public static DataModule_ProvideProgramOrSectionRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ProgramOrSectionCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideProgramOrSectionRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  public static ProgramOrSectionRepository proxyProvideProgramOrSectionRepository(DataModule instance,
      ApiService apiService, ProgramOrSectionCache cache, Logger logger,
      AuthorizationService authService, AppSettingsService settings) {
    // A null repository from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideProgramOrSectionRepository(apiService, cache, logger, authService, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
