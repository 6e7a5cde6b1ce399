/*
 * Fills the injected members of QrReaderActivity. It first sets the two fragment injectors through
 * DaggerAppCompatActivity's injector, then sets the logger, presenter and navigation service
 * through BaseActivity's injector. Each dependency is fetched from its provider at injection time,
 * so a provider that builds new objects yields fresh ones for every activity injected. create and
 * the constructor only store the five providers.
 */
package ru.melrovio.csis.ui.screens.qr;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class QrReaderActivity_MembersInjector implements MembersInjector<QrReaderActivity> {
  /**
   * Supplies the support-library fragment injector, set through
   * DaggerAppCompatActivity_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Same role for platform fragments. The type is fully qualified because the imported Fragment is
   * the support-library one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Source of the QrReaderPresenter that BaseActivity_MembersInjector.injectPresenter hands to the
   * activity.
   */
  private final Provider<QrReaderPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public QrReaderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<QrReaderPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<QrReaderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<QrReaderPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new QrReaderActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider);
  }

  @Override
  public void injectMembers(QrReaderActivity instance) {
    // The DaggerAppCompatActivity members are set before the BaseActivity ones. Every call to get
    // here may produce a new object, depending on the provider.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Logger, presenter and navigation service all go through BaseActivity_MembersInjector's
    // static setters.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
  }
}
