/*
 * Supplies GalleryDao instances by passing a DatabaseService from the stored provider to
 * DataModule.provideGalleryDao, with a non-null check on the result.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.DatabaseService;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;

public final class DataModule_ProvideGalleryDaoFactory implements Factory<GalleryDao> {
  private final DataModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public DataModule_ProvideGalleryDaoFactory(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public GalleryDao get() {
    // The provider and the module are both called on every get(). This class keeps no instance, so
    // any reuse of the dao comes from the module or from scoping outside it.
    return Preconditions.checkNotNull(module.provideGalleryDao(databaseServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGalleryDaoFactory create(DataModule module,
      Provider<DatabaseService> databaseServiceProvider) {
    return new DataModule_ProvideGalleryDaoFactory(module, databaseServiceProvider);
  }

  public static GalleryDao proxyProvideGalleryDao(DataModule instance,
      DatabaseService databaseService) {
    // A null from the module throws NullPointerException here as well.
    return Preconditions.checkNotNull(instance.provideGalleryDao(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
