/*
 * Builds a QuestionOrAnswerCache for Dagger from a QuestionOrAnswerDao, a Gson instance and a
 * logger taken from its providers. get passes them to the static proxy, which calls the module's
 * provideQuestionCache and throws if it returns null.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache.QuestionOrAnswerCache;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideQuestionCacheFactory implements Factory<QuestionOrAnswerCache> {
  private final DataModule module;

  private final Provider<QuestionOrAnswerDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DataModule_ProvideQuestionCacheFactory(DataModule module,
      Provider<QuestionOrAnswerDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public QuestionOrAnswerCache get() {
    // The DAO, Gson and logger providers are resolved in that order on every get, and a fresh call
    // to the module follows each time.
    return proxyProvideQuestionCache(module, daoProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static DataModule_ProvideQuestionCacheFactory create(DataModule module,
      Provider<QuestionOrAnswerDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new DataModule_ProvideQuestionCacheFactory(module, daoProvider, gsonProvider, loggerProvider);
  }

  public static QuestionOrAnswerCache proxyProvideQuestionCache(DataModule instance,
      QuestionOrAnswerDao dao, Gson gson, Logger logger) {
    // The module method is named provideQuestionCache but returns the QuestionOrAnswerCache type;
    // null from it fails here with this message.
    return Preconditions.checkNotNull(instance.provideQuestionCache(dao, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
