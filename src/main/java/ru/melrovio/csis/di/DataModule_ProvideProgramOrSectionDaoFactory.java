/*
 * Hands Dagger a ProgramOrSectionDao by taking a DatabaseService from its provider and passing it
 * to the module's provideProgramOrSectionDao. The static proxy checks the result, so a null DAO
 * stops injection with a NullPointerException.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;

public final class DataModule_ProvideProgramOrSectionDaoFactory implements Factory<ProgramOrSectionDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideProgramOrSectionDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ProgramOrSectionDao get() {
    // The database service is looked up on every get; reuse of one DAO depends on how this factory
    // or that provider is scoped.
    return proxyProvideProgramOrSectionDao(module, databaseServiceProvider.get());
  }

  public static DataModule_ProvideProgramOrSectionDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideProgramOrSectionDaoFactory(module, databaseServiceProvider);
  }

  public static ProgramOrSectionDao proxyProvideProgramOrSectionDao(DataModule instance,
      DatabaseService databaseService) {
    // Null from the module is turned into an immediate failure with this message.
    return Preconditions.checkNotNull(instance.provideProgramOrSectionDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
