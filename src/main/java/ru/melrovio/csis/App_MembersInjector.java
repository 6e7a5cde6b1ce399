/*
 * Fills App's injected fields from a set of providers. The constructor and create only store the
 * seven providers; injectMembers then calls get on each provider once and writes the result
 * straight into the matching package-visible field of the given App. The static inject methods
 * each set a single field and can be used on their own, for example to supply one value by hand.
 */
package ru.melrovio.csis;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are only queried when injectMembers runs, so values are obtained at injection time,
   * not when this object is built.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<NavigationService> navServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Favorites> favoritesProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<NavigationService> navServiceProvider, Provider<Logger> loggerProvider,
      Provider<Favorites> favoritesProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authServiceProvider = authServiceProvider;
    this.navServiceProvider = navServiceProvider;
    this.loggerProvider = loggerProvider;
    this.favoritesProvider = favoritesProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<NavigationService> navServiceProvider, Provider<Logger> loggerProvider,
      Provider<Favorites> favoritesProvider) {
    return new App_MembersInjector(activityInjectorProvider, serviceInjectorProvider, imageLoaderProvider, authServiceProvider, navServiceProvider, loggerProvider, favoritesProvider);
  }

  /**
   * Each field receives the value of one get call, overwriting anything already set on the
   * instance.
   */
  @Override
  public void injectMembers(App instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectNavService(instance, navServiceProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFavorites(instance, favoritesProvider.get());
  }

  /**
   * Writes the field directly, which works because App declares it without private access in the
   * same package.
   */
  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(App instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectImageLoader(App instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAuthService(App instance, AuthorizationService authService) {
    instance.authService = authService;
  }

  public static void injectNavService(App instance, NavigationService navService) {
    instance.navService = navService;
  }

  public static void injectLogger(App instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectFavorites(App instance, Favorites favorites) {
    instance.favorites = favorites;
  }
}
