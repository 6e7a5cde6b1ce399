/*
 * Dagger members injector for GenericItemActivity, holding one provider per injected dependency.
 * injectMembers fills fields from the base class down: first the Dagger activity base, then
 * BaseActivity, then BaseDataStateActivity, and finally this activity's own four fields. Each
 * static inject method assigns one field and can also be called on its own. Injection has to
 * finish before onCreate reads authService, imageLoader and the markdown objects, or those fields
 * are null.
 */
package ru.melrovio.csis.ui.screens.genericItem;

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

public final class GenericItemActivity_MembersInjector
    implements MembersInjector<GenericItemActivity> {
  /**
   * Providers are stored, not resolved, so no dependency is created until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GenericItemPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<MarkdownV3Config> markdownConfigProvider;

  private final Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  public GenericItemActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<GenericItemPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
    this.markdownConfigProvider = markdownConfigProvider;
    this.markdownImageProcessorProvider = markdownImageProcessorProvider;
  }

  public static MembersInjector<GenericItemActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<GenericItemPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    // Same as calling the constructor; the arguments are passed on in the same order.
    return new GenericItemActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider,
        markdownConfigProvider,
        markdownImageProcessorProvider);
  }

  @Override
  public void injectMembers(GenericItemActivity instance) {
    // Each provider is queried once per injection except imageLoaderProvider, which is queried
    // twice: once for the BaseDataStateActivity field and once for this class's imageLoader.
    // Whether both fields get the same object depends on how that provider is scoped.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The subclass's own fields are set last, after all base-class members.
    injectAuthService(instance, authServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMarkdownConfig(instance, markdownConfigProvider.get());
    injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
  }

  public static void injectAuthService(
      GenericItemActivity instance, AuthorizationService authService) {
    // Assigns the field directly, so authService must stay at least package-visible; making it
    // private would break this. The same applies to the other three inject methods.
    instance.authService = authService;
  }

  public static void injectImageLoader(GenericItemActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMarkdownConfig(
      GenericItemActivity instance, MarkdownV3Config markdownConfig) {
    instance.markdownConfig = markdownConfig;
  }

  public static void injectMarkdownImageProcessor(
      GenericItemActivity instance, MarkdownImageProcessor markdownImageProcessor) {
    instance.markdownImageProcessor = markdownImageProcessor;
  }
}
