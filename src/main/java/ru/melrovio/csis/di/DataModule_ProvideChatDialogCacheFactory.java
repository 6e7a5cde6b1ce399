/*
 * Supplies ChatsCache by pulling the ChatsDao, Gson and Logger from their providers and calling
 * DataModule.provideChatDialogCache through a static proxy. The proxy turns a null result into an
 * immediate NullPointerException.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.chats.cache.ChatsCache;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideChatDialogCacheFactory implements Factory<ChatsCache> {
  private final DataModule module;

  private final Provider<ChatsDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DataModule_ProvideChatDialogCacheFactory(DataModule module,
      Provider<ChatsDao> daoProvider, Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Arguments go dao, gson, logger, matching provideChatDialogCache, not the logger-then-Gson
   * order used by the available-events cache factory. Providers are queried anew on each call.
   */
  @Override
  public ChatsCache get() {
    return proxyProvideChatDialogCache(module, daoProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static DataModule_ProvideChatDialogCacheFactory create(DataModule module,
      Provider<ChatsDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new DataModule_ProvideChatDialogCacheFactory(module, daoProvider, gsonProvider, loggerProvider);
  }

  /**
   * Throws NullPointerException with this message when the module returns null; any non-null cache
   * is returned as is.
   */
  public static ChatsCache proxyProvideChatDialogCache(DataModule instance, ChatsDao dao, Gson gson,
      Logger logger) {
    return Preconditions.checkNotNull(instance.provideChatDialogCache(dao, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
