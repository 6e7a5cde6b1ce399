/*
 * Fills the injectable fields of GalleryAddImageActivity from a set of providers. The constructor,
 * or create, stores one provider per dependency. injectMembers then asks each provider for a value
 * and assigns it, starting with the fields of the DaggerAppCompatActivity and BaseActivity levels
 * through their own injectors, then this activity's imageLoader and authService. The static inject
 * methods write the activity's fields directly, which works because they are not private and this
 * class shares the activity's package.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class GalleryAddImageActivity_MembersInjector implements MembersInjector<GalleryAddImageActivity> {
  /**
   * Providers are final, so each injector instance always draws from the same sources; get() is
   * called once per dependency on every injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GalleryAddImagePresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  public GalleryAddImageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<GalleryAddImagePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Same as the constructor; arguments must come in the same order, since each is stored by
   * position.
   */
  public static MembersInjector<GalleryAddImageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<GalleryAddImagePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider) {
    return new GalleryAddImageActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, loggerProvider, presenterProvider, navigationServiceProvider, imageLoaderProvider, authServiceProvider);
  }

  /**
   * Superclass members go in first, so the logger, presenter and navigation service are set before
   * the activity's own fields.
   */
  @Override
  public void injectMembers(GalleryAddImageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider returned is stored as is.
   */
  public static void injectImageLoader(GalleryAddImageActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same direct write for the authorization service that onCreateOptionsMenu consults.
   */
  public static void injectAuthService(GalleryAddImageActivity instance,
      AuthorizationService authService) {
    instance.authService = authService;
  }
}
