/*
 * Dagger members injector for BaseActivity: it holds one Provider per injected field, and
 * injectMembers calls get() on each and writes the result into the activity. The constructor and
 * create take the providers in one fixed order. injectMembers sets the fields the framework base
 * class needs first, then this class's own. The static inject methods let injectors of subclasses,
 * such as AboutActivity_MembersInjector, fill these same fields without repeating the assignments.
 */
package ru.melrovio.csis.ui.screens;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

/**
 * Fills the fields of a BaseActivity from providers: the Dagger activity injectors first, then
 * the logger, presenter and navigation service declared on this class.
 */
public final class BaseActivity_MembersInjector<TPresenter extends BasePresenter> implements MembersInjector<BaseActivity<TPresenter>> {
  /**
   * Supplies the fragment injector for support-library fragments; it is handed to
   * DaggerAppCompatActivity's injector, not stored on BaseActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Same for framework fragments.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * get() runs on every injectMembers call, so a recreated activity receives whatever presenter
   * the binding supplies. After a rotation, BaseActivity.onCreate replaces that value with the
   * retained presenter, so the injected one is then not used.
   */
  private final Provider<TPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<TPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Static factory that only wraps the constructor, with the presenter type inferred from the
   * presenterProvider argument.
   */
  public static <TPresenter extends BasePresenter> MembersInjector<BaseActivity<TPresenter>> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<TPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new BaseActivity_MembersInjector<TPresenter>(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity<TPresenter> instance) {
    // Base-class fields come first, so they are set before any field declared lower in the class
    // chain.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectLogger(instance, loggerProvider.get());
    // The presenter is only stored here. Attaching it to the view and parsing the intent happen
    // later, in BaseActivity.onCreate.
    injectPresenter(instance, presenterProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  /**
   * The static inject methods write the fields directly, so they must stay non-private and in
   * this package.
   */
  public static <TPresenter extends BasePresenter> void injectLogger(
      BaseActivity<TPresenter> instance, Logger logger) {
    instance.logger = logger;
  }

  public static <TPresenter extends BasePresenter> void injectPresenter(
      BaseActivity<TPresenter> instance, TPresenter presenter) {
    instance.presenter = presenter;
  }

  public static <TPresenter extends BasePresenter> void injectNavigationService(
      BaseActivity<TPresenter> instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }
}
