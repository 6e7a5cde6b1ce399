/*
 * Builds a ChatsRepository from five dependencies (API service, ChatsCache, logger, authorization
 * service and app settings) by resolving each from its provider and passing them to
 * DataModule.provideChatDialogRepository. The providers are stored at construction and queried
 * only when get() runs, so none of the dependencies is requested before the repository itself is.
 * The static proxy method makes the same module call with instances already in hand.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.data.repositories.chats.cache.ChatsCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideChatDialogRepositoryFactory implements Factory<ChatsRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ChatsCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public DataModule_ProvideChatDialogRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ChatsCache> cacheProvider,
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
  public ChatsRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order; if
    // one throws, the later providers and the module method are not called. A null repository from
    // the module raises a NullPointerException with the given message instead of being returned.
    return Preconditions.checkNotNull(module.provideChatDialogRepository(apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor, taking the module and the five providers in the
   * constructor's order.
   */
  public static DataModule_ProvideChatDialogRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ChatsCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideChatDialogRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  public static ChatsRepository proxyProvideChatDialogRepository(DataModule instance,
      ApiService apiService, ChatsCache cache, Logger logger, AuthorizationService authService,
      AppSettingsService settings) {
    return Preconditions.checkNotNull(instance.provideChatDialogRepository(apiService, cache, logger, authService, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
