/*
 * Fills FavoritesActivity's injected fields from Dagger providers. injectMembers takes one value
 * from each provider and assigns them in a fixed order. It sets the Dagger activity base's
 * fragment injectors first, then the logger, presenter and navigation service through
 * BaseActivity's injector. Next it sets the data-state base's image loader, and finally this
 * activity's own imageLoader and authService. The activity's onCreate reads authService and,
 * through setupLists, imageLoader, so injection has to be complete before onCreate runs.
 */
package ru.melrovio.csis.ui.screens.favorites;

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

/**
 * Keeps one Provider per dependency, captured once at construction; get() is called again on every
 * injectMembers, so whether instances are shared depends on each provider's scope.
 */
public final class FavoritesActivity_MembersInjector
    implements MembersInjector<FavoritesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<FavoritesPresenter> presenterProvider;
  private final Provider<NavigationService> navigationServiceProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AuthorizationService> authServiceProvider;

  public FavoritesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<FavoritesPresenter> presenterProvider,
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
   * Static factory that behaves exactly like the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<FavoritesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<FavoritesPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider) {
    return new FavoritesActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // imageLoaderProvider.get() is called twice, once for the base class field and once for this
    // activity's own field; whether both receive the same object depends on the provider's scope.
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoader must stay visible from this package rather than
   * private.
   */
  public static void injectImageLoader(FavoritesActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same direct assignment for authService, which onCreate and onResume read for the badge check.
   */
  public static void injectAuthService(
      FavoritesActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }
}
