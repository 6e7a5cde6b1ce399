/*
 * Supplies GalleryCache instances from DataModule.provideGalleryCache, which receives a GalleryDao
 * and a Gson. Unlike the news and favorites cache factories, no Logger is passed. get() fetches
 * the dao first, then gson, and rejects a null cache.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.gallery.cache.GalleryCache;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;

public final class DataModule_ProvideGalleryCacheFactory implements Factory<GalleryCache> {
  private final DataModule module;

  private final Provider<GalleryDao> daoProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideGalleryCacheFactory(DataModule module, Provider<GalleryDao> daoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GalleryCache get() {
    return Preconditions.checkNotNull(module.provideGalleryCache(daoProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGalleryCacheFactory create(DataModule module,
      Provider<GalleryDao> daoProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGalleryCacheFactory(module, daoProvider, gsonProvider);
  }

  public static GalleryCache proxyProvideGalleryCache(DataModule instance, GalleryDao dao,
      Gson gson) {
    // Static path with the same contract as get(): the caller supplies the dao and gson, and a
    // null from the module throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideGalleryCache(dao, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
