/*
 * Supplies a ChatsDao to Dagger's object graph by fetching a DatabaseService from its provider and
 * passing it to DataModule.provideChatDialogDao. The get() path resolves the dependency only when
 * called, while the static proxy path takes a DatabaseService the caller already holds; both
 * reject a null result.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;

public final class DataModule_ProvideChatDialogDaoFactory implements Factory<ChatsDao> {
  /**
   * The module whose provider method builds the DAO; it is stored without a check, so a null
   * module only fails with a NullPointerException once get() runs.
   */
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideChatDialogDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ChatsDao get() {
    return Preconditions.checkNotNull(module.provideChatDialogDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideChatDialogDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideChatDialogDaoFactory(module, databaseServiceProvider);
  }

  public static ChatsDao proxyProvideChatDialogDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideChatDialogDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
