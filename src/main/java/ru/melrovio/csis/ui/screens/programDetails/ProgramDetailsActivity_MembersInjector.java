/*
 * Supplies a ProgramDetailsActivity with eleven dependencies. Besides the fragment injectors,
 * logger, presenter, navigation, image loading and authorization shared with other screens, it
 * adds AppServices, a markdown configuration and a markdown image processor. The constructor and
 * create keep one provider per field without calling any. injectMembers takes one value from each
 * on every call and passes it to a static setter. Those setters assign the fields directly, so
 * each can also be called alone to set or replace a single field.
 */
package ru.melrovio.csis.ui.screens.programDetails;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.services.markdownConfig.MarkdownImageProcessor;
import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

/**
 * Fills the activity's injected fields, from the base classes down to this class. The activity
 * declares its own imageLoader, which hides the base one, so both are set.
 */
public final class ProgramDetailsActivity_MembersInjector
    implements MembersInjector<ProgramDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ProgramDetailsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Feeds the image loader that is stored through BaseDataStateActivity's setter.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Separate from imageLoaderProvider though of the same type. Each is asked on its own, so the
   * two fields may receive different instances unless the binding is shared.
   */
  private final Provider<ImageLoader> imageLoaderProvider2;

  private final Provider<AppServices> appServicesProvider;

  private final Provider<MarkdownV3Config> markdownConfigProvider;

  private final Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  /**
   * Only parameter order tells the two ImageLoader providers apart: the sixth argument feeds the
   * base field and the eighth the activity's own. create passes them in the same order.
   */
  public ProgramDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<ProgramDetailsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppServices> appServicesProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.appServicesProvider = appServicesProvider;
    this.markdownConfigProvider = markdownConfigProvider;
    this.markdownImageProcessorProvider = markdownImageProcessorProvider;
  }

  public static MembersInjector<ProgramDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<ProgramDetailsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppServices> appServicesProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    // A plain factory over the constructor with no caching, so each call builds a new injector
    // around the given providers.
    return new ProgramDetailsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider,
        imageLoaderProvider2,
        appServicesProvider,
        markdownConfigProvider,
        markdownImageProcessorProvider);
  }

  @Override
  public void injectMembers(ProgramDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    // A second, independent get() on imageLoaderProvider2. Nothing links this value to the one
    // stored two steps earlier.
    injectImageLoader(instance, imageLoaderProvider2.get());
    // These are plain assignments with no null checks, so a provider that returns null leaves that
    // field null for the activity to meet later.
    injectAppServices(instance, appServicesProvider.get());
    injectMarkdownConfig(instance, markdownConfigProvider.get());
    injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
  }

  public static void injectAuthService(
      ProgramDetailsActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  /**
   * Writes instance.imageLoader through a ProgramDetailsActivity-typed reference, which resolves
   * to the subclass's own field, not the base one it hides.
   */
  public static void injectImageLoader(ProgramDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like the other setters here, this is a direct write, which requires the field to stay
   * non-private and visible from this package.
   */
  public static void injectAppServices(ProgramDetailsActivity instance, AppServices appServices) {
    instance.appServices = appServices;
  }

  public static void injectMarkdownConfig(
      ProgramDetailsActivity instance, MarkdownV3Config markdownConfig) {
    instance.markdownConfig = markdownConfig;
  }

  /**
   * The last of the activity's own fields to be filled by injectMembers.
   */
  public static void injectMarkdownImageProcessor(
      ProgramDetailsActivity instance, MarkdownImageProcessor markdownImageProcessor) {
    instance.markdownImageProcessor = markdownImageProcessor;
  }
}
