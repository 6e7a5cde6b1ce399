/*
 * Dagger members injector for AboutActivity, with one Provider for each injected field along the
 * class chain from DaggerAppCompatActivity down. The constructor and create take the ten providers
 * in one fixed order. injectMembers sets the framework fields, then BaseActivity's three through
 * that class's static methods, then BaseDataStateActivity's imageLoader, then the four fields
 * AboutActivity declares. Only AboutActivity's own fields get static inject methods here.
 */
package ru.melrovio.csis.ui.screens.about;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

/**
 * Fills AboutActivity's injected fields, from the base classes down to this class. The activity
 * declares its own imageLoader, which hides the base one, so both are set.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AboutPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Feeds the imageLoader declared on BaseDataStateActivity, which that class's getImageLoader
   * returns.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MarkdownV3Config> markdownConfigProvider;

  private final Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Feeds AboutActivity's own imageLoader, which setupComments passes to the comment adapter. It
   * is a separate provider, so it may or may not give the same instance as imageLoaderProvider.
   */
  private final Provider<ImageLoader> imageLoaderProvider2;

  /**
   * Parameter order matters: both ImageLoader providers have the same type, so swapping them
   * compiles but fills the wrong fields.
   */
  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<AboutPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<ImageLoader> imageLoaderProvider2) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.markdownConfigProvider = markdownConfigProvider;
    this.markdownImageProcessorProvider = markdownImageProcessorProvider;
    this.authServiceProvider = authServiceProvider;
    this.imageLoaderProvider2 = imageLoaderProvider2;
  }

  /**
   * Static factory that only forwards to the constructor in the same order.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<AboutPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<ImageLoader> imageLoaderProvider2) {
    return new AboutActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        markdownConfigProvider,
        markdownImageProcessorProvider,
        authServiceProvider,
        imageLoaderProvider2);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The framework fields are set before any of the app's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Writes the base-class field through BaseDataStateActivity's injector, because
    // AboutActivity's own imageLoader field hides it.
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectMarkdownConfig(instance, markdownConfigProvider.get());
    injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    // Sets the subclass field through this class's injectImageLoader, so both imageLoader fields
    // end up filled.
    injectImageLoader(instance, imageLoaderProvider2.get());
  }

  /**
   * Each static setter assigns a package-private field directly, so it has to stay in the same
   * package as AboutActivity.
   */
  public static void injectMarkdownConfig(AboutActivity instance, MarkdownV3Config markdownConfig) {
    instance.markdownConfig = markdownConfig;
  }

  public static void injectMarkdownImageProcessor(
      AboutActivity instance, MarkdownImageProcessor markdownImageProcessor) {
    instance.markdownImageProcessor = markdownImageProcessor;
  }

  public static void injectAuthService(AboutActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  /**
   * The instance parameter has the static type AboutActivity, so instance.imageLoader resolves to
   * the field AboutActivity declares, not the one in BaseDataStateActivity.
   */
  public static void injectImageLoader(AboutActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
