/*
 * Supplies NewsDao instances by handing a DatabaseService from the stored provider to
 * DataModule.provideNewsDao.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;

public final class DataModule_ProvideNewsDaoFactory implements Factory<NewsDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideNewsDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public NewsDao get() {
    // Neither the service nor the dao is cached by this class: each get() asks the provider and
    // the module again. A null dao throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideNewsDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideNewsDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    // Static entry point equivalent to the constructor.
    return new DataModule_ProvideNewsDaoFactory(module, databaseServiceProvider);
  }

  /**
   * Bypasses the provider and applies the same null check.
   */
  public static NewsDao proxyProvideNewsDao(DataModule instance, DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideNewsDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
