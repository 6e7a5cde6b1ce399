/*
 * Dagger members injector for CustomPageActivity that keeps one provider for each injected field
 * along the class hierarchy. injectMembers fills the fields of DaggerAppCompatActivity first, then
 * BaseActivity, then BaseDataStateActivity, and last the activity's own three fields. Each static
 * inject method assigns one field directly, which is why the activity's injected fields are not
 * private. Every injection call queries each provider once.
 */
package ru.melrovio.csis.ui.screens.customPage;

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

public final class CustomPageActivity_MembersInjector implements MembersInjector<CustomPageActivity> {
  /**
   * Fragment injectors for support-library and framework fragments, handed to the
   * DaggerAppCompatActivity layer.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Logger, presenter and navigation service go to BaseActivity fields, and the image loader goes
   * to a BaseDataStateActivity field.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Whether the presenter is shared or new on each injection depends on its binding, not on this
   * class.
   */
  private final Provider<CustomPagePresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Providers for the three fields declared in CustomPageActivity itself.
   */
  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<MarkdownV3Config> markdownConfigProvider;

  private final Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  /**
   * Stores the nine providers without calling any of them.
   */
  public CustomPageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<CustomPagePresenter> presenterProvider,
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

  /**
   * Static entry point that builds the injector from the same nine providers, in the same order.
   */
  public static MembersInjector<CustomPageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<CustomPagePresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    return new CustomPageActivity_MembersInjector(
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

  /**
   * Inherited fields are filled before the activity's own fields, in the order of the class
   * hierarchy. Each provider's get runs exactly once per call, so a provider that creates new
   * objects gives each injected activity fresh instances. If a provider throws, the fields after
   * it stay unset.
   */
  @Override
  public void injectMembers(CustomPageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectMarkdownConfig(instance, markdownConfigProvider.get());
    injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
  }

  /**
   * Sets the package-visible field directly, with no null check.
   */
  public static void injectAuthService(CustomPageActivity instance,
      AuthorizationService authService) {
    instance.authService = authService;
  }

  /**
   * Same direct assignment for the markdown renderer that setData uses.
   */
  public static void injectMarkdownConfig(CustomPageActivity instance,
      MarkdownV3Config markdownConfig) {
    instance.markdownConfig = markdownConfig;
  }

  /**
   * Same for the processor that setData runs after rendering the markdown.
   */
  public static void injectMarkdownImageProcessor(CustomPageActivity instance,
      MarkdownImageProcessor markdownImageProcessor) {
    instance.markdownImageProcessor = markdownImageProcessor;
  }
}
