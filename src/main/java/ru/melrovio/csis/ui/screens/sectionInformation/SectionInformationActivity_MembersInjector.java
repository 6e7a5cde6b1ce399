/*
 * Dagger members injector for SectionInformationActivity: it holds one provider for each injected
 * field across the class hierarchy, and injectMembers fills those fields on a given activity.
 * Fields handled by DaggerAppCompatActivity_MembersInjector, BaseActivity_MembersInjector and
 * BaseDataStateActivity_MembersInjector are set through those injectors. Only the three fields
 * declared on the activity itself are assigned by the static methods here. Each provider is
 * queried once per injectMembers call, so whether instances are shared between activities depends
 * on the providers.
 */
package ru.melrovio.csis.ui.screens.sectionInformation;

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

public final class SectionInformationActivity_MembersInjector
    implements MembersInjector<SectionInformationActivity> {
  /**
   * There are two fragment injectors, one for support-library fragments and one for framework
   * fragments, which is why the second type is written as android.app.Fragment in full.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The presenter reaches the activity through BaseActivity_MembersInjector.injectPresenter, not
   * through a field declared on this activity.
   */
  private final Provider<SectionInformationPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<MarkdownV3Config> markdownConfigProvider;

  private final Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  /**
   * Only stores the providers and calls none of them; nothing is resolved until injectMembers
   * runs.
   */
  public SectionInformationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<SectionInformationPresenter> presenterProvider,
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
   * Static entry point that forwards to the constructor and returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<SectionInformationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<SectionInformationPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    return new SectionInformationActivity_MembersInjector(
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
  public void injectMembers(SectionInformationActivity instance) {
    // Fields from the base classes are injected first, and the activity's own fields last.
    // authService, markdownConfig and markdownImageProcessor are all read in onCreate, so this
    // whole method must run before onCreate or those calls meet null fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectMarkdownConfig(instance, markdownConfigProvider.get());
    injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
  }

  /**
   * These static setters assign the activity's package-private fields directly, so they work only
   * from this package; each can also be called on its own with a value already in hand.
   */
  public static void injectAuthService(
      SectionInformationActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectMarkdownConfig(
      SectionInformationActivity instance, MarkdownV3Config markdownConfig) {
    instance.markdownConfig = markdownConfig;
  }

  public static void injectMarkdownImageProcessor(
      SectionInformationActivity instance, MarkdownImageProcessor markdownImageProcessor) {
    instance.markdownImageProcessor = markdownImageProcessor;
  }
}
