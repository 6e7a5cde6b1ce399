/*
 * The constructor stores twelve providers, one per field it fills. create wraps the constructor
 * with the same arguments. injectMembers first fills the fields of the Dagger support base and of
 * BaseActivity and BaseDataStateActivity, then the eight fields this activity declares.
 * loggerProvider and imageLoaderProvider are each read twice, once for the base field and once for
 * the activity's field. Whether the two fields get the same object depends on the provider's
 * scope. The static inject methods set package-visible fields directly.
 */
package ru.melrovio.csis.ui.screens.newsDetails;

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
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

/**
 * Fills the activity's injected fields, including those declared by its base classes. The
 * activity declares its own imageLoader and logger, hiding the base ones, so the same providers
 * serve both.
 */
public final class NewsDetailsActivity_MembersInjector
    implements MembersInjector<NewsDetailsActivity> {
  /**
   * Support-library fragment injector, written into the Dagger activity base.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Read twice in injectMembers: for the BaseActivity field and for the activity's own logger.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * The presenter for this screen, set in the base activity.
   */
  private final Provider<NewsDetailsPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Read twice: for BaseDataStateActivity's field and for the activity's own field.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AppServices> appServicesProvider;

  /**
   * The likes and favourites services go into the activity's own fields.
   */
  private final Provider<Likes> likesProvider;

  private final Provider<Favorites> favoritesProvider;

  /**
   * Markdown settings and the image processor are set only on this activity.
   */
  private final Provider<MarkdownV3Config> markdownConfigProvider;

  private final Provider<MarkdownImageProcessor> markdownImageProcessorProvider;

  /**
   * Only stores the providers. No dependency is fetched here.
   */
  public NewsDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<NewsDetailsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppServices> appServicesProvider,
      Provider<Likes> likesProvider,
      Provider<Favorites> favoritesProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
    this.appServicesProvider = appServicesProvider;
    this.likesProvider = likesProvider;
    this.favoritesProvider = favoritesProvider;
    this.markdownConfigProvider = markdownConfigProvider;
    this.markdownImageProcessorProvider = markdownImageProcessorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<NewsDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<NewsDetailsPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AppServices> appServicesProvider,
      Provider<Likes> likesProvider,
      Provider<Favorites> favoritesProvider,
      Provider<MarkdownV3Config> markdownConfigProvider,
      Provider<MarkdownImageProcessor> markdownImageProcessorProvider) {
    return new NewsDetailsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        loggerProvider,
        presenterProvider,
        navigationServiceProvider,
        imageLoaderProvider,
        authServiceProvider,
        appServicesProvider,
        likesProvider,
        favoritesProvider,
        markdownConfigProvider,
        markdownImageProcessorProvider);
  }

  @Override
  public void injectMembers(NewsDetailsActivity instance) {
    // Base-class fields come first, so the presenter and navigation are set before any of the
    // activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseActivity_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    BaseDataStateActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAppServices(instance, appServicesProvider.get());
    injectLikes(instance, likesProvider.get());
    injectFavorites(instance, favoritesProvider.get());
    // A second get() on the image loader provider, for the activity's own field.
    injectImageLoader(instance, imageLoaderProvider.get());
    // A second get() on the logger provider, for the activity's own field.
    injectLogger(instance, loggerProvider.get());
    injectMarkdownConfig(instance, markdownConfigProvider.get());
    injectMarkdownImageProcessor(instance, markdownImageProcessorProvider.get());
  }

  /**
   * Writes the field directly; it must not be private.
   */
  public static void injectAuthService(
      NewsDetailsActivity instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectAppServices(NewsDetailsActivity instance, AppServices appServices) {
    instance.appServices = appServices;
  }

  /**
   * Sets the activity's likes service.
   */
  public static void injectLikes(NewsDetailsActivity instance, Likes likes) {
    instance.likes = likes;
  }

  /**
   * Sets the activity's favourites service.
   */
  public static void injectFavorites(NewsDetailsActivity instance, Favorites favorites) {
    instance.favorites = favorites;
  }

  /**
   * Sets only the activity's own field; the base-class field is set through
   * BaseDataStateActivity_MembersInjector.
   */
  public static void injectImageLoader(NewsDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Sets only the activity's own logger; the base logger is set through
   * BaseActivity_MembersInjector.
   */
  public static void injectLogger(NewsDetailsActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkdownConfig(
      NewsDetailsActivity instance, MarkdownV3Config markdownConfig) {
    // Sets the Markdown settings.
    instance.markdownConfig = markdownConfig;
  }

  public static void injectMarkdownImageProcessor(
      NewsDetailsActivity instance, MarkdownImageProcessor markdownImageProcessor) {
    // The last field written during injectMembers.
    instance.markdownImageProcessor = markdownImageProcessor;
  }
}
