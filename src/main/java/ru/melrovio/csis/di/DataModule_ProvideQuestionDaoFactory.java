/*
 * Hands Dagger a QuestionOrAnswerDao by taking a DatabaseService from its provider and passing it
 * to the module's provideQuestionDao. The static proxy turns a null DAO into a
 * NullPointerException.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;

public final class DataModule_ProvideQuestionDaoFactory implements Factory<QuestionOrAnswerDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideQuestionDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public QuestionOrAnswerDao get() {
    // The database service provider is called on each get, so sharing of the DAO depends on
    // scoping outside this class.
    return proxyProvideQuestionDao(module, databaseServiceProvider.get());
  }

  public static DataModule_ProvideQuestionDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideQuestionDaoFactory(module, databaseServiceProvider);
  }

  public static QuestionOrAnswerDao proxyProvideQuestionDao(DataModule instance,
      DatabaseService databaseService) {
    // checkNotNull throws with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideQuestionDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
