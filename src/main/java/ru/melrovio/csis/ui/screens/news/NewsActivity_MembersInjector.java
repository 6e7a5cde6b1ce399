/*
 * Fills every injected field of NewsActivity, base-class fields first. The support and framework
 * fragment injectors come first, then BaseActivity's logger, presenter and navigation service,
 * then BaseDataStateActivity's image loader, and finally the activity's own three fields. Each
 * provider's get() is called once per injectMembers. The static inject methods write
 * package-visible fields directly, so those fields cannot be private.
 */
package ru.melrovio.csis.ui.screens.news;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  /**
   * One provider per injected field, in the same order as the constructor parameters and the
   * injectMembers calls.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NewsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppServices> appServicesProvider;

  private final Provider<PushNotificationsService> pushNotificationsServiceProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers.
   */
  public NewsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<NewsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppServices> appServicesProvider,
      Provider<PushNotificationsService> pushNotificationsServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
    this.appServicesProvider = appServicesProvider;
    this.pushNotificationsServiceProvider = pushNotificationsServiceProvider;
  }

  /**
   * Static entry point that wraps the constructor with the same argument order.
   */
  public static MembersInjector<NewsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<NewsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppServices> appServicesProvider,
      Provider<PushNotificationsService> pushNotificationsServiceProvider) {
    return new NewsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider,
        appServicesProvider,
        pushNotificationsServiceProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // The two fragment injectors go into fields declared by the Dagger support activity base
    // class.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set here, before onCreate uses getPresenter().
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The activity's own fields come last, after all base-class fields.
    injectAuthService(instance, authServiceProvider.get());
    injectAppServices(instance, appServicesProvider.get());
    injectPushNotificationsService(instance, pushNotificationsServiceProvider.get());
  }

  /**
   * Also callable alone to set one field, for example with a substitute service.
   */
  public static void injectAuthService(NewsActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectAppServices(NewsActivity instance, AppServices appServices) {
    instance.appServices = appServices;
  }

  public static void injectPushNotificationsService(
      NewsActivity instance, PushNotificationsService pushNotificationsService) {
    // The field only receives the service.
    instance.pushNotificationsService = pushNotificationsService;
  }
}
