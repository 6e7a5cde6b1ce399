/*
 * Fills the injected fields of a PhotoViewerActivity from seven providers. injectMembers first
 * sets the DaggerAppCompatActivity fragment injectors, then the BaseActivity logger, presenter and
 * navigation service, and finally this class's own imageLoader, logger and settings fields. Each
 * provider is queried at injection time. The logger provider is asked twice, so whether the two
 * logger fields hold the same instance depends on that provider's scope. The static inject methods
 * each assign one field and can also be called on their own.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class PhotoViewerActivity_MembersInjector implements MembersInjector<PhotoViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Feeds both BaseActivity's logger and this activity's own logger field.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<PhotoViewerPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppSettingsService> settingsProvider;

  public PhotoViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<PhotoViewerPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppSettingsService> settingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor and only wraps them; nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<PhotoViewerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<PhotoViewerPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppSettingsService> settingsProvider) {
    return new PhotoViewerActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, loggerProvider, presenterProvider, navigationServiceProvider, imageLoaderProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PhotoViewerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the activity's injected fields are not
   * private.
   */
  public static void injectImageLoader(PhotoViewerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLogger(PhotoViewerActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectSettings(PhotoViewerActivity instance, AppSettingsService settings) {
    instance.settings = settings;
  }
}
