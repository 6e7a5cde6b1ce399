/*
 * Supplies QuestionsOrAnswerServices by passing an ApiService and a Logger into
 * AppModule.provideQuestionOrAnswer, pulling both from providers on each get(). The static proxy
 * calls the same module method with values the caller supplies. In both paths a null return is
 * rejected with a NullPointerException.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;

public final class AppModule_ProvideQuestionOrAnswerFactory implements Factory<QuestionsOrAnswerServices> {
  private final AppModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideQuestionOrAnswerFactory(AppModule module,
      Provider<ApiService> apiServiceProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public QuestionsOrAnswerServices get() {
    // ApiService is resolved before Logger, and the factory keeps no instance, so repeated calls
    // run the module method again.
    return Preconditions.checkNotNull(module.provideQuestionOrAnswer(apiServiceProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideQuestionOrAnswerFactory create(AppModule module,
      Provider<ApiService> apiServiceProvider, Provider<Logger> loggerProvider) {
    return new AppModule_ProvideQuestionOrAnswerFactory(module, apiServiceProvider, loggerProvider);
  }

  /**
   * Skips the providers entirely, so the caller must pass in the ApiService and the Logger.
   */
  public static QuestionsOrAnswerServices proxyProvideQuestionOrAnswer(AppModule instance,
      ApiService apiService, Logger logger) {
    return Preconditions.checkNotNull(instance.provideQuestionOrAnswer(apiService, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
