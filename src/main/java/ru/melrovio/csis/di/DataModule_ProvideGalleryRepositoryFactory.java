/*
 * Supplies GalleryRepository instances by calling DataModule.provideGalleryRepository with six
 * dependencies: ApiService, GalleryCache, Logger, AuthorizationService, AppSettingsService and
 * Context. The constructor and create store the module and six providers without resolving them,
 * and get() resolves all six on every call before invoking the module.
 * proxyProvideGalleryRepository takes the six values directly for callers that hold them outside
 * the provider graph.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.cache.GalleryCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideGalleryRepositoryFactory implements Factory<GalleryRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GalleryCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Each provider is stored as given and not called here, so a dependency that is costly or fails
   * to build has no effect until the first get().
   */
  public DataModule_ProvideGalleryRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<GalleryCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryRepository get() {
    // Arguments are evaluated left to right, so the api service is obtained before the cache and
    // the context comes last. If any provider throws, the module is never called. A null
    // repository throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideGalleryRepository(apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGalleryRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<GalleryCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<Context> contextProvider) {
    return new DataModule_ProvideGalleryRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider, contextProvider);
  }

  public static GalleryRepository proxyProvideGalleryRepository(DataModule instance,
      ApiService apiService, GalleryCache cache, Logger logger, AuthorizationService authService,
      AppSettingsService settings, Context context) {
    // Same null check as get(), applied to caller-supplied values.
    return Preconditions.checkNotNull(instance.provideGalleryRepository(apiService, cache, logger, authService, settings, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
