/*
 * Creates the CommentsCache from a CommentDao, a Gson instance and a logger via
 * DataModule.provideCommentsCache. The three providers are stored at construction and read only
 * inside get(), which resolves the DAO, Gson and logger in that order before calling the module.
 * The static proxy covers the case where those objects are already available.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.comments.cache.CommentsCache;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideCommentsCacheFactory implements Factory<CommentsCache> {
  private final DataModule module;

  private final Provider<CommentDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DataModule_ProvideCommentsCacheFactory(DataModule module,
      Provider<CommentDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CommentsCache get() {
    // Each call queries all three providers again, so whether callers share one cache depends on
    // what the providers and the module return. A null from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCommentsCache(daoProvider.get(), gsonProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideCommentsCacheFactory create(DataModule module,
      Provider<CommentDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new DataModule_ProvideCommentsCacheFactory(module, daoProvider, gsonProvider, loggerProvider);
  }

  public static CommentsCache proxyProvideCommentsCache(DataModule instance, CommentDao dao,
      Gson gson, Logger logger) {
    return Preconditions.checkNotNull(instance.provideCommentsCache(dao, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
