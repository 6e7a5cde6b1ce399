/*
 * Wraps the module's presenter method as a Dagger Factory. The constructor or create stores the
 * module and two providers. Each get call then pulls a repository and services from those
 * providers and asks the module for a presenter. The static proxy does the same work with the
 * module and both values passed in directly.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImagePresenter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class GalleryAddImageActivityModule_ProvidePresenterFactory implements Factory<GalleryAddImagePresenter> {
  private final GalleryAddImageActivityModule module;

  private final Provider<GalleryRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public GalleryAddImageActivityModule_ProvidePresenterFactory(GalleryAddImageActivityModule module,
      Provider<GalleryRepository> repositoryProvider, Provider<AppServices> servicesProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public GalleryAddImagePresenter get() {  
    // Each call yields a new presenter, since providePresenter calls new. A null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), servicesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryAddImageActivityModule_ProvidePresenterFactory create(GalleryAddImageActivityModule module,
      Provider<GalleryRepository> repositoryProvider, Provider<AppServices> servicesProvider) {  
    return new GalleryAddImageActivityModule_ProvidePresenterFactory(module, repositoryProvider, servicesProvider);
  }

  /** Proxies {@link GalleryAddImageActivityModule#providePresenter(GalleryRepository, AppServices)}. */
  public static GalleryAddImagePresenter proxyProvidePresenter(GalleryAddImageActivityModule instance, GalleryRepository repository, AppServices services) {  
    // No providers are involved here, so the caller supplies the module instance and both
    // dependencies itself.
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, services), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
