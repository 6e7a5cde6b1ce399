/*
 * Injects RoadDetailsActivity's dependencies in a fixed order. It sets the two fragment injectors
 * of DaggerAppCompatActivity first, then BaseActivity's logger, presenter and navigation service,
 * then the activity's own imageLoader and authService. Each value comes fresh from its provider at
 * injection time. The static inject methods write a single field, so other code can set one member
 * without the full set of providers.
 */
package ru.melrovio.csis.ui.screens.roadDetails;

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

/**
 * Dagger injector for RoadDetailsActivity, a plain BaseActivity: the base-class members, then its
 * own imageLoader and authService.
 */
public final class RoadDetailsActivity_MembersInjector implements MembersInjector<RoadDetailsActivity> {
  /**
   * Provider for the injector used by support-library fragments hosted in the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Provider for framework android.app.Fragment children, kept separate from the support one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Each injection takes whatever presenter this provider returns at that moment.
   */
  private final Provider<RoadDetailsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Holds the providers only; no dependency is resolved until injectMembers runs.
   */
  public RoadDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<RoadDetailsPresenter> presenterProvider,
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
   * Static entry point the component uses to build this injector with the same seven providers.
   */
  public static MembersInjector<RoadDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<RoadDetailsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider) {
    return new RoadDetailsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider);
  }

  @Override
  public void injectMembers(RoadDetailsActivity instance) {
    // Superclass members are set first, from DaggerAppCompatActivity down through BaseActivity,
    // before the subclass's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Sets BaseActivity's presenter, which onCreate later reads through getPresenter().
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // The two fields declared in RoadDetailsActivity come last.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must not become private.
   */
  public static void injectImageLoader(RoadDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same direct write for the authorization service that refreshBageState reads.
   */
  public static void injectAuthService(
      RoadDetailsActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }
}
