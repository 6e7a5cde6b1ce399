/*
 * Supplies a CommentDao by resolving a DatabaseService from its provider and passing it to
 * DataModule.provideCommentDao. get() does this on each request, while proxyProvideCommentDao
 * accepts a ready DatabaseService. Both turn a null result into a NullPointerException.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;

public final class DataModule_ProvideCommentDaoFactory implements Factory<CommentDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideCommentDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public CommentDao get() {
    return Preconditions.checkNotNull(module.provideCommentDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideCommentDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideCommentDaoFactory(module, databaseServiceProvider);
  }

  /**
   * Used where the DatabaseService is already resolved, so no provider is consulted; the null
   * check on the module's result is the same as in get().
   */
  public static CommentDao proxyProvideCommentDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideCommentDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
