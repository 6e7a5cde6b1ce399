/*
 * Fills the injectable fields of a GalleryViewImageActivity from seven providers. injectMembers
 * sets fields in layers: first the two fragment injectors of DaggerAppCompatActivity, then the
 * logger, presenter and navigation service through BaseActivity's setters, then the image loader
 * through BaseDataStateActivity's setter. The activity's own fields come last, set by the static
 * inject methods. Every field gets its own get call, so a provider that is not scoped may hand
 * different instances to different fields.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class GalleryViewImageActivity_MembersInjector
    implements MembersInjector<GalleryViewImageActivity> {
  /**
   * Injector for support-library fragments. The next field serves framework android.app.Fragment
   * instances, which is why that type is written out in full.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Declared as GalleryViewImagePresenter here, but its value goes to BaseActivity's presenter
   * setter.
   */
  private final Provider<GalleryViewImagePresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Feeds both authorizationService and authService on the activity.
   */
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public GalleryViewImageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<GalleryViewImagePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  public static MembersInjector<GalleryViewImageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<GalleryViewImagePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new GalleryViewImageActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authorizationServiceProvider);
  }

  @Override
  public void injectMembers(GalleryViewImageActivity instance) {
    // Fields are filled from the topmost base class downward. The activity's own fields come last,
    // from the static setters below.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    // The image loader is supplied twice, once through BaseDataStateActivity's setter and again
    // through this class's injectImageLoader, each time from a separate get call.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthorizationService(instance, authorizationServiceProvider.get());
    // authService gets its AuthorizationService from a separate get call from the one used for
    // authorizationService just above.
    injectAuthService(instance, authorizationServiceProvider.get());
    // logger is assigned again here, after BaseActivity's setter, using a new get on the same
    // provider.
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters assign fields directly, so those fields must be visible from this package.
   * They can be called without building an injector.
   */
  public static void injectImageLoader(
      GalleryViewImageActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAuthorizationService(
      GalleryViewImageActivity instance, AuthorizationService authorizationService) {
    instance.authorizationService = authorizationService;
  }

  public static void injectAuthService(
      GalleryViewImageActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectLogger(GalleryViewImageActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
