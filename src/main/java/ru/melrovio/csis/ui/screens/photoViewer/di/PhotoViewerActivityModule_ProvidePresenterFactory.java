/*
 * Dagger factory that makes the photo viewer presenter by passing the services from its provider
 * into the module's providePresenter method. A null result is refused, as non-nullable provides
 * methods require.
 */
package ru.melrovio.csis.ui.screens.photoViewer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class PhotoViewerActivityModule_ProvidePresenterFactory implements Factory<PhotoViewerPresenter> {
  private final PhotoViewerActivityModule module;

  private final Provider<AppServices> servicesProvider;

  public PhotoViewerActivityModule_ProvidePresenterFactory(
      PhotoViewerActivityModule module, Provider<AppServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public PhotoViewerPresenter get() {
    // The services provider is asked again on each get, and each call creates a new presenter,
    // because the module does not cache one.
    return Preconditions.checkNotNull(
        module.providePresenter(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that Dagger's component code uses in place of the constructor.
   */
  public static PhotoViewerActivityModule_ProvidePresenterFactory create(
      PhotoViewerActivityModule module, Provider<AppServices> servicesProvider) {
    return new PhotoViewerActivityModule_ProvidePresenterFactory(module, servicesProvider);
  }

  /**
   * Calls the module directly with services already resolved, with no Provider involved, and
   * applies the same null check.
   */
  public static PhotoViewerPresenter proxyProvidePresenter(
      PhotoViewerActivityModule instance, AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
