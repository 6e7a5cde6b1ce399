/*
 * Fills the injectable fields of QuestionOrAnswerActivity. injectMembers takes one value from each
 * of seven providers and assigns them up the class chain: first the fragment injectors of
 * DaggerAppCompatActivity, then the logger, presenter and navigation service of BaseActivity, then
 * the image loader of BaseDataStateActivity, and last the activity's own authService. Every call
 * asks each provider again, so whether instances are reused depends on how those providers are
 * scoped.
 */
package ru.melrovio.csis.ui.screens.askQuestion;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.BaseActivity_MembersInjector;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity_MembersInjector;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class QuestionOrAnswerActivity_MembersInjector
    implements MembersInjector<QuestionOrAnswerActivity> {
  /**
   * Support-library fragments and framework android.app.Fragment are different classes, so each
   * gets its own dispatching injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Whatever this provider yields becomes the activity's presenter through
   * BaseActivity_MembersInjector.injectPresenter.
   */
  private final Provider<QuestionOrAnswerPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Providers are only stored here, so building the injector constructs no dependencies; values
   * are fetched only in injectMembers.
   */
  public QuestionOrAnswerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<QuestionOrAnswerPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<QuestionOrAnswerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<QuestionOrAnswerPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider) {
    return new QuestionOrAnswerActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider);
  }

  @Override
  public void injectMembers(QuestionOrAnswerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // onCreateOptionsMenu reads authService, so this assignment must have run before the menu is
    // built.
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * The field is package-private, so this writer has to sit in the activity's package. Because it
   * is static, other injectors can call it without an instance.
   */
  public static void injectAuthService(
      QuestionOrAnswerActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }
}
