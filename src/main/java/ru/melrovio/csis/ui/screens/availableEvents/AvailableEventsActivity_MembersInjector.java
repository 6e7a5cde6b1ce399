/*
 * Fills AvailableEventsActivity's injected fields from seven providers. injectMembers goes up the
 * class chain through each superclass's static inject helpers and then sets the push service
 * field. Each provider is asked for a value only at the moment of injection. create and the
 * constructor only store the providers, and nothing is fetched until injectMembers runs.
 */
package ru.melrovio.csis.ui.screens.availableEvents;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

public final class AvailableEventsActivity_MembersInjector
    implements MembersInjector<AvailableEventsActivity> {
  /**
   * The support and framework fragment injectors both end up in DaggerAppCompatActivity's fields.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Written in full because the imported Fragment already names the support class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Whether each activity gets its own presenter depends on this provider's scope, not on this
   * class.
   */
  private final Provider<AvailableEventsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PushNotificationsService> pushNotificationsServiceProvider;

  public AvailableEventsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<AvailableEventsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PushNotificationsService> pushNotificationsServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pushNotificationsServiceProvider = pushNotificationsServiceProvider;
  }

  public static MembersInjector<AvailableEventsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<AvailableEventsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PushNotificationsService> pushNotificationsServiceProvider) {
    return new AvailableEventsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        pushNotificationsServiceProvider);
  }

  @Override
  public void injectMembers(AvailableEventsActivity instance) {
    // Order follows the class hierarchy: the DaggerAppCompatActivity fields first, then
    // BaseActivity, then BaseDataStateActivity, then this class's own field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each get() call happens during injection, so one pass takes one value from each provider,
    // and a second injectMembers on the same activity would replace every field.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The activity's own field goes last, through the static helper below.
    injectPushNotificationsService(instance, pushNotificationsServiceProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the package-private field
   * directly, which needs the caller to be in this package.
   */
  public static void injectPushNotificationsService(
      AvailableEventsActivity instance, PushNotificationsService pushNotificationsService) {
    instance.pushNotificationsService = pushNotificationsService;
  }
}
