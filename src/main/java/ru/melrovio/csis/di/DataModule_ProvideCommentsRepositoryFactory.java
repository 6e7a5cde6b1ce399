/*
 * Assembles the CommentsRepository from seven dependencies: API service, CommentsCache, logger,
 * authorization service, app settings, a Likes service and an Android Context. Each is held as a
 * provider and resolved only when get() runs, then passed in that order to
 * DataModule.provideCommentsRepository. The static proxy takes the seven objects directly and
 * applies the same non-null check, so both paths yield either a non-null repository or an
 * exception.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.comments.cache.CommentsCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideCommentsRepositoryFactory implements Factory<CommentsRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommentsCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  private final Provider<Likes> likesProvider;

  /**
   * Supplies the Android Context. Which Context it yields is decided by whoever supplies this
   * provider, and the repository receives whatever it returns.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideCommentsRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<CommentsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<Likes> likesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
    this.likesProvider = likesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentsRepository get() {
    // Arguments are evaluated left to right, so the Likes service and the Context are fetched
    // last; if an earlier provider throws, they are never requested and the module method is not
    // invoked. A null repository becomes a NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideCommentsRepository(apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get(), likesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideCommentsRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<CommentsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<Likes> likesProvider,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideCommentsRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider, likesProvider, contextProvider);
  }

  /**
   * For callers that hold resolved instances; the parameter order matches
   * provideCommentsRepository exactly, with the API service first and the Context last.
   */
  public static CommentsRepository proxyProvideCommentsRepository(DataModule instance,
      ApiService apiService, CommentsCache cache, Logger logger, AuthorizationService authService,
      AppSettingsService settings, Likes likes, Context context) {
    return Preconditions.checkNotNull(instance.provideCommentsRepository(apiService, cache, logger, authService, settings, likes, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
