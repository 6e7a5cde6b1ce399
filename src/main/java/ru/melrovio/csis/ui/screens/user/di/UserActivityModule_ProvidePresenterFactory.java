/*
 * Builds a UserPresenter on demand by resolving the user repository, gallery repository, app
 * services and token checker from their providers and passing them to
 * UserActivityModule.providePresenter. The providers are fixed at construction, and each get call
 * resolves all four again and rejects a null result.
 */
package ru.melrovio.csis.ui.screens.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.user.UserPresenter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

public final class UserActivityModule_ProvidePresenterFactory
    implements Factory<UserPresenter> {
  /**
   * The module whose providePresenter does the actual construction, so the factory delegates
   * instead of calling new itself.
   */
  private final UserActivityModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GalleryRepository> galleryRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  private final Provider<TokenChecker> tokenCheckerProvider;

  public UserActivityModule_ProvidePresenterFactory(
      UserActivityModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<TokenChecker> tokenCheckerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.servicesProvider = servicesProvider;
    this.tokenCheckerProvider = tokenCheckerProvider;
  }

  @Override
  public UserPresenter get() {
    // Resolves the four providers in argument order on every call, and since providePresenter
    // calls new, each get yields a separate presenter. A null from the module makes checkNotNull
    // throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            userRepositoryProvider.get(),
            galleryRepositoryProvider.get(),
            servicesProvider.get(),
            tokenCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static UserActivityModule_ProvidePresenterFactory create(
      UserActivityModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<TokenChecker> tokenCheckerProvider) {
    return new UserActivityModule_ProvidePresenterFactory(
        module,
        userRepositoryProvider,
        galleryRepositoryProvider,
        servicesProvider,
        tokenCheckerProvider);
  }

  /**
   * Applies the same null check as get, for callers that already hold the module and the four
   * dependencies and need no providers.
   */
  public static UserPresenter proxyProvidePresenter(
      UserActivityModule instance,
      UserRepository userRepository,
      GalleryRepository galleryRepository,
      AppServices appServices,
      TokenChecker tokenChecker) {
    return Preconditions.checkNotNull(
        instance.providePresenter(userRepository, galleryRepository, appServices, tokenChecker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
