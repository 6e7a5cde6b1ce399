/*
 * Supplies a QuestionOrAnswerRepository to Dagger from a DataModule and five providers: API
 * service, QuestionOrAnswerCache, logger, authorization service and settings. get resolves all
 * five in that order and passes them to the static proxy, which calls the module's
 * provideQuestionOrAnswer and rejects a null result. The cache it needs is the one built by the
 * question cache factory, whose DAO in turn comes from a DatabaseService.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache.QuestionOrAnswerCache;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class DataModule_ProvideQuestionOrAnswerFactory implements Factory<QuestionOrAnswerRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The QuestionOrAnswerCache type, the same one the question cache factory produces.
   */
  private final Provider<QuestionOrAnswerCache> cacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public DataModule_ProvideQuestionOrAnswerFactory(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<QuestionOrAnswerCache> cacheProvider,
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
  public QuestionOrAnswerRepository get() {
    // Each get resolves every provider anew and asks the module again; this class keeps no
    // instance.
    return proxyProvideQuestionOrAnswer(module, apiServiceProvider.get(), cacheProvider.get(), loggerProvider.get(), authServiceProvider.get(), settingsProvider.get());
  }

  /**
   * Stores the providers only, so building the factory creates none of the repository's
   * dependencies.
   */
  public static DataModule_ProvideQuestionOrAnswerFactory create(DataModule module,
      Provider<ApiService> apiServiceProvider, Provider<QuestionOrAnswerCache> cacheProvider,
      Provider<Logger> loggerProvider, Provider<AuthorizationService> authServiceProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new DataModule_ProvideQuestionOrAnswerFactory(module, apiServiceProvider, cacheProvider, loggerProvider, authServiceProvider, settingsProvider);
  }

  public static QuestionOrAnswerRepository proxyProvideQuestionOrAnswer(DataModule instance,
      ApiService apiService, QuestionOrAnswerCache cache, Logger logger,
      AuthorizationService authService, AppSettingsService settings) {
    // A null repository from the module becomes a NullPointerException with this message at
    // injection time.
    return Preconditions.checkNotNull(instance.provideQuestionOrAnswer(apiService, cache, logger, authService, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
