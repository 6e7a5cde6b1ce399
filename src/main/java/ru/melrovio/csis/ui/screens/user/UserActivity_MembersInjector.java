/*
 * Fills a UserActivity's injected members from six providers. create and the constructor only keep
 * the providers. Each injectMembers call then fetches one value from every provider and writes it
 * into the activity. The two fragment injectors declared by DaggerAppCompatActivity go in first,
 * then the logger, presenter and navigation service declared by BaseActivity, and last the image
 * loader declared on UserActivity itself.
 */
package ru.melrovio.csis.ui.screens.user;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs;
   * whether repeated calls yield the same object depends on how each binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UserPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<UserPresenter> presenterProvider,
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
   * Gives the same result as the constructor, returned typed as the MembersInjector interface.
   */
  public static MembersInjector<UserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<UserPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new UserActivity_MembersInjector(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, loggerProvider, presenterProvider,
        navigationServiceProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Superclass fields are set before subclass ones, following the hierarchy from the support
    // activity down to UserActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // These three go through BaseActivity's own injector helpers because the fields are declared
    // there.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Public and static, so it can write the field on an existing instance without a provider, as
   * injectMembers does here; the field must be visible to this package.
   */
  public static void injectImageLoader(UserActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
