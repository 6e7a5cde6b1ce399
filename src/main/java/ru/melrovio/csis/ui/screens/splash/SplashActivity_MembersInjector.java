/*
 * Fills the injected fields of a SplashActivity from Dagger providers. The constructor, or the
 * create factory, stores one provider per dependency. injectMembers then takes a value from each
 * provider and writes it into the activity. It fills the DaggerAppCompatActivity and BaseActivity
 * fields first and SplashActivity's own fields last. The static inject methods assign
 * SplashActivity's package-private fields directly, so they can only be called from within its
 * package.
 */
package ru.melrovio.csis.ui.screens.splash;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Feeds BaseActivity's presenter field; SplashActivity declares no presenter field of its own.
   */
  private final Provider<SplashPresenter> presenterProvider;

  /**
   * This one provider serves two fields, BaseActivity's navigationService and SplashActivity's
   * navigationService.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<PushNotificationsService> pushProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<PushNotificationsService> pushProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.pushProvider = pushProvider;
  }

  /**
   * Returns a new injector holding the same seven providers, taken in the same order the
   * constructor takes them.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<PushNotificationsService> pushProvider) {
    return new SplashActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        authServiceProvider,
        pushProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Superclass fields are set before subclass fields. get() is called on every provider each
    // time injectMembers runs.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    // get() is called a second time here instead of reusing the value given to BaseActivity's
    // field. The two fields share one instance only if the provider returns the same object both
    // times.
    injectNavigationService(instance, navigationServiceProvider.get());
    injectPush(instance, pushProvider.get());
  }

  /**
   * Writes straight to the field with no check, so whatever value is passed, null included, is
   * stored as is.
   */
  public static void injectAuthService(SplashActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectNavigationService(
      SplashActivity instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectPush(SplashActivity instance, PushNotificationsService push) {
    instance.push = push;
  }
}
