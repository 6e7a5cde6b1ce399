/*
 * Produces the ChatDialogCache by combining a ChatDialogDao, a Gson instance and a logger through
 * DataModule.provideChatMessageCache. get() pulls all three from their providers on every call, so
 * whether callers get a fresh cache or a shared one depends on how the module and providers
 * behave. proxyProvideChatMessageCache skips the providers and takes the objects directly.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache.ChatDialogCache;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideChatMessageCacheFactory implements Factory<ChatDialogCache> {
  private final DataModule module;

  private final Provider<ChatDialogDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DataModule_ProvideChatMessageCacheFactory(DataModule module,
      Provider<ChatDialogDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatDialogCache get() {
    // The DAO provider is queried first, then Gson, then the logger, following Java's
    // left-to-right argument evaluation. A null cache from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideChatMessageCache(daoProvider.get(), gsonProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideChatMessageCacheFactory create(DataModule module,
      Provider<ChatDialogDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new DataModule_ProvideChatMessageCacheFactory(module, daoProvider, gsonProvider, loggerProvider);
  }

  public static ChatDialogCache proxyProvideChatMessageCache(DataModule instance,
      ChatDialogDao dao, Gson gson, Logger logger) {
    return Preconditions.checkNotNull(instance.provideChatMessageCache(dao, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
