/*
 * Supplies a ChatDialogDao by passing a DatabaseService, fetched from its provider at call time,
 * to DataModule.provideChatMessageDao. Both get() and the static proxy refuse to return null and
 * throw a NullPointerException instead.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;

public final class DataModule_ProvideChatMessageDaoFactory implements Factory<ChatDialogDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideChatMessageDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ChatDialogDao get() {
    // Obtaining the DatabaseService here rather than in the constructor defers it until the DAO is
    // actually requested, and every call asks the provider again rather than reusing an earlier
    // result.
    return Preconditions.checkNotNull(module.provideChatMessageDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideChatMessageDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideChatMessageDaoFactory(module, databaseServiceProvider);
  }

  public static ChatDialogDao proxyProvideChatMessageDao(DataModule instance,
      DatabaseService databaseService) {
    return Preconditions.checkNotNull(instance.provideChatMessageDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
