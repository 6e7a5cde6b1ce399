/*
 * Supplies a ProgramDetailsOrSectionDetailsRepository to a Dagger graph by holding a DataModule
 * and one Provider for each of the repository's five dependencies. Each call to get pulls a value
 * from every provider, in the order API service, cache, logger, authorization service, settings,
 * and passes them to the static proxy method, which calls the module's provide method. The proxy
 * rejects a null result, so the module method must never return null. No instance is kept here, so
 * any sharing of the repository depends on how this factory is wrapped.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideProgramDetailsOrSectionDetailsRepositoryFactory implements Factory<ProgramDetailsOrSectionDetailsRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProgramOrSectionCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public DataModule_ProvideProgramDetailsOrSectionDetailsRepositoryFactory(DataModule module,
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
  public ProgramDetailsOrSectionDetailsRepository get() {
    // All five providers are asked again on every get, so whether the dependencies are shared
    // between repositories depends on each provider's own scoping.
    return proxyProvideProgramDetailsOrSectionDetailsRepository(module, apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public static DataModule_ProvideProgramDetailsOrSectionDetailsRepositoryFactory create(
      DataModule module, Provider<ApiService> apiServiceProvider,
      Provider<ProgramOrSectionCache> cacheProvider, Provider<Logger> loggerProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideProgramDetailsOrSectionDetailsRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  /**
   * Static and free of provider lookups, so a caller that already holds the five dependencies can
   * reach the module method directly with the same null check.
   */
  public static ProgramDetailsOrSectionDetailsRepository proxyProvideProgramDetailsOrSectionDetailsRepository(
      DataModule instance, ApiService apiService, ProgramOrSectionCache cache, Logger logger,
      AuthorizationService authService, AppSettingsService settings) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so the failure shows up here and not later in an injected class.
    return Preconditions.checkNotNull(instance.provideProgramDetailsOrSectionDetailsRepository(apiService, cache, logger, authService, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
