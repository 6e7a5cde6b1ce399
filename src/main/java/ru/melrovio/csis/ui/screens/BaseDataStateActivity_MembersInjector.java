/*
 * Fills the injected fields of a BaseDataStateActivity from six Dagger providers. The providers
 * are captured once, in the constructor or through create, and each call to injectMembers asks
 * every provider for a value and writes it into the activity. Fields declared by
 * DaggerAppCompatActivity and BaseActivity are set through those classes' own static inject
 * helpers. Only the image loader is assigned here directly, so the activity's imageLoader field
 * must stay reachable from this package.
 */
package ru.melrovio.csis.ui.screens;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class BaseDataStateActivity_MembersInjector<TPresenter extends BaseDataStatePresenter> implements MembersInjector<BaseDataStateActivity<TPresenter>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BaseDataStateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<TPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor, so the TPresenter type is
   * inferred from the presenter provider passed in.
   */
  public static <TPresenter extends BaseDataStatePresenter> MembersInjector<BaseDataStateActivity<TPresenter>> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<TPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BaseDataStateActivity_MembersInjector<TPresenter>(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseDataStateActivity<TPresenter> instance) {
    // Superclass fields are filled first, then BaseActivity's, then this class's own. Each get()
    // runs again on every injection, so whether the activity receives a shared or a fresh object
    // is up to each provider.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    // The presenter provider is typed TPresenter, so the activity receives exactly the presenter
    // type it was declared with.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static so other injectors can set this one field without an instance of this class. It is a
   * plain assignment with no null check.
   */
  public static <TPresenter extends BaseDataStatePresenter> void injectImageLoader(
      BaseDataStateActivity<TPresenter> instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
