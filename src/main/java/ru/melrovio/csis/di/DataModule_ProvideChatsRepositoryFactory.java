/*
 * Builds the ChatDialogRepository from an API service, a ChatDialogCache, a logger, an
 * authorization service, app settings and a PreferenceDB by passing them to
 * DataModule.provideChatsRepository. The factory holds only providers, so obtaining all six
 * dependencies waits until get() is called, and each call asks every provider again.
 * proxyProvideChatsRepository serves callers that already hold the six objects and applies the
 * same non-null rule.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache.ChatDialogCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

public final class DataModule_ProvideChatsRepositoryFactory implements Factory<ChatDialogRepository> {
  /**
   * The object on which provideChatsRepository is invoked; it is kept as given, so a null module
   * surfaces only as a NullPointerException inside get().
   */
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ChatDialogCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  private final Provider<PreferenceDB> preferenceDBProvider;

  public DataModule_ProvideChatsRepositoryFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ChatDialogCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<PreferenceDB> preferenceDBProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsProvider = settingsProvider;
    this.preferenceDBProvider = preferenceDBProvider;
  }

  @Override
  public ChatDialogRepository get() {
    // Providers are called left to right in the module method's parameter order, API service first
    // and PreferenceDB last. An exception from any of them stops the build before the module
    // method runs, and a null return triggers a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideChatsRepository(apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get(), preferenceDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; callers pass the seven arguments in the constructor's order.
   */
  public static DataModule_ProvideChatsRepositoryFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<ChatDialogCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider, Provider<PreferenceDB> preferenceDBProvider) {
    return new DataModule_ProvideChatsRepositoryFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider, preferenceDBProvider);
  }

  public static ChatDialogRepository proxyProvideChatsRepository(DataModule instance,
      ApiService apiService, ChatDialogCache cache, Logger logger, AuthorizationService authService,
      AppSettingsService settings, PreferenceDB preferenceDB) {
    return Preconditions.checkNotNull(instance.provideChatsRepository(apiService, cache, logger, authService, settings, preferenceDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
