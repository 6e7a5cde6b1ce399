/*
 * Supplies NewsRepository instances by calling DataModule.provideNewsRepository with eight
 * dependencies: ApiService, NewsCache, Logger, AuthorizationService, AppSettingsService, Likes,
 * Favorites and Context. Construction and create only store the module and providers. get()
 * resolves all eight on every call and passes them in one fixed order, and
 * proxyProvideNewsRepository does the same with values the caller supplies. Both paths reject a
 * null repository.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.cache.NewsCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewsCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  private final Provider<Likes> likesProvider;

  private final Provider<Favorites> favoritesProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers are kept unresolved, so building this factory does not create the cache, likes,
   * favorites or any other dependency; that happens on each get().
   */
  public DataModule_ProvideNewsRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<NewsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<Likes> likesProvider,
      Provider<Favorites> favoritesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
    this.likesProvider = likesProvider;
    this.favoritesProvider = favoritesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsRepository get() {
    // Evaluation runs left to right, api service first and context last, so a provider that throws
    // stops the rest and the module call. Because nothing is stored between calls, two get() calls
    // invoke the module twice. A null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideNewsRepository(apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get(), likesProvider.get(), favoritesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideNewsRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<NewsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<Likes> likesProvider,
      Provider<Favorites> favoritesProvider, Provider<Context> contextProvider) {
    return new DataModule_ProvideNewsRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider, likesProvider, favoritesProvider, contextProvider);
  }

  /**
   * Takes the eight values in the same order get() resolves them and applies the same null check.
   */
  public static NewsRepository proxyProvideNewsRepository(DataModule instance, ApiService apiService,
      NewsCache cache, Logger logger, AuthorizationService authService,
      AppSettingsService settings, Likes likes, Favorites favorites, Context context) {
    return Preconditions.checkNotNull(instance.provideNewsRepository(apiService, cache, logger, authService, settings, likes, favorites, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
