/*
 * Fills every injectable field of SignPhoneActivity from its five providers. injectMembers works
 * down the class chain: first the fragment injectors that DaggerAppCompatActivity needs, then
 * BaseActivity's logger, presenter and navigation service, and last the activity's own
 * navigationService field. The static create only bundles the providers, and nothing is resolved
 * until injectMembers runs.
 */
package ru.melrovio.csis.ui.screens.signPhone;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class SignPhoneActivity_MembersInjector implements MembersInjector<SignPhoneActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SignPhonePresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public SignPhoneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<SignPhonePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<SignPhoneActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<SignPhonePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new SignPhoneActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider);
  }

  @Override
  public void injectMembers(SignPhoneActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
  DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // SignPhoneActivity declares its own navigationService field, so that field needs this
    // separate assignment.
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the activity's
   * package.
   */
  public static void injectNavigationService(
      SignPhoneActivity instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }
}
