/*
 * Builds a ProgramOrSectionCache for Dagger by resolving a DAO, a Gson instance and a logger from
 * its providers and passing them to the module's provideProgramOrSectionCache. get delegates to
 * the static proxy on every call, and the proxy throws if the module returns null.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideProgramOrSectionCacheFactory implements Factory<ProgramOrSectionCache> {
  private final DataModule module;

  private final Provider<ProgramOrSectionDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public DataModule_ProvideProgramOrSectionCacheFactory(DataModule module,
      Provider<ProgramOrSectionDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProgramOrSectionCache get() {
    // The DAO provider is resolved first, so an exception from it surfaces before Gson or the
    // logger are requested; the module is asked for a cache on each get.
    return proxyProvideProgramOrSectionCache(module, daoProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static DataModule_ProvideProgramOrSectionCacheFactory create(DataModule module,
      Provider<ProgramOrSectionDao> daoProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new DataModule_ProvideProgramOrSectionCacheFactory(module, daoProvider, gsonProvider, loggerProvider);
  }

  public static ProgramOrSectionCache proxyProvideProgramOrSectionCache(DataModule instance,
      ProgramOrSectionDao dao, Gson gson, Logger logger) {
    // A null cache from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideProgramOrSectionCache(dao, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
