/*
 * Dagger factory that builds the image screen's presenter on demand. The module and four
 * dependency providers are stored once at construction. Each get() call asks every provider again
 * and hands the results to the module's providePresenter, which constructs a new presenter, so
 * this factory caches nothing itself. A null result from the module is rejected by Preconditions
 * with the message shown. Callers that already hold the dependency values can skip the providers
 * and use the static proxy.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImagePresenter;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class GalleryViewImageActivityModule_ProvidePresenterFactory implements Factory<GalleryViewImagePresenter> {
  private final GalleryViewImageActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GalleryRepository> repositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public GalleryViewImageActivityModule_ProvidePresenterFactory(GalleryViewImageActivityModule module, Provider<Context> contextProvider, Provider<GalleryRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<AppServices> servicesProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public GalleryViewImagePresenter get() {  
    // Providers are read in the same order as providePresenter's parameters: context, gallery
    // repository, comments repository, app services. If any provider fails, no presenter is built.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), repositoryProvider.get(), commentsRepositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that does the same as the constructor. Only references to the module and
   * providers are kept here; none of them is resolved yet.
   */
  public static GalleryViewImageActivityModule_ProvidePresenterFactory create(GalleryViewImageActivityModule module, Provider<Context> contextProvider, Provider<GalleryRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<AppServices> servicesProvider) {  
    return new GalleryViewImageActivityModule_ProvidePresenterFactory(module, contextProvider, repositoryProvider, commentsRepositoryProvider, servicesProvider);
  }

  /** Proxies {@link GalleryViewImageActivityModule#providePresenter(Context, GalleryRepository, CommentsRepository, AppServices)}. */
  public static GalleryViewImagePresenter proxyProvidePresenter(GalleryViewImageActivityModule instance, Context context, GalleryRepository galleryRepository, CommentsRepository commentsRepository, AppServices appServices) {
    // Same null check as get(), but with plain values instead of providers. The module instance
    // passed in does the work, not a stored one.
    return Preconditions.checkNotNull(instance.providePresenter(context, galleryRepository, commentsRepository, appServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
