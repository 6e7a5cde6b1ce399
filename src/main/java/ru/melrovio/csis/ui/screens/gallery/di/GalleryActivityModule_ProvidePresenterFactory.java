/*
 * Turns GalleryActivityModule.providePresenter into a provider. Each get fetches a repository and
 * the app services from their providers, calls the module method, and rejects a null result with a
 * NullPointerException carrying the given message. The constructor and create only store the
 * module and the two providers. proxyProvidePresenter makes the same null-checked call with values
 * the caller already holds.
 */
package ru.melrovio.csis.ui.screens.gallery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.gallery.GalleryPresenter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class GalleryActivityModule_ProvidePresenterFactory
    implements Factory<GalleryPresenter> {
  private final GalleryActivityModule module;

  private final Provider<GalleryRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public GalleryActivityModule_ProvidePresenterFactory(
      GalleryActivityModule module,
      Provider<GalleryRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Nothing is cached: two get calls produce two presenters, because providePresenter constructs
    // a new one each time.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GalleryActivityModule_ProvidePresenterFactory create(
      GalleryActivityModule module,
      Provider<GalleryRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new GalleryActivityModule_ProvidePresenterFactory(
        module, repositoryProvider, servicesProvider);
  }

  /** Proxies {@link GalleryActivityModule#providePresenter(GalleryRepository, AppServices)}. */
  public static GalleryPresenter proxyProvidePresenter(
      GalleryActivityModule instance, GalleryRepository repository, AppServices services) {
    // Skips the providers, so the repository and services must already be resolved by the caller.
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
