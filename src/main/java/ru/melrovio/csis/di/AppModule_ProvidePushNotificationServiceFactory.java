/*
 * Builds a PushNotificationsService through AppModule.providePushNotificationService, feeding it
 * six dependencies: Context, Logger, AuthorizationService, NavigationService, Gson and
 * PreferenceDB. get() resolves each provider at call time, in that order, and passes the results
 * straight through. The static proxy accepts the six values already resolved. Both paths wrap the
 * result in checkNotNull, so a null from the module method throws a NullPointerException.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

public final class AppModule_ProvidePushNotificationServiceFactory implements Factory<PushNotificationsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<NavigationService> navServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the PreferenceDB handed to the module as its last argument.
   */
  private final Provider<PreferenceDB> preferenceDBProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory creates none of
   * the six dependencies.
   */
  public AppModule_ProvidePushNotificationServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<NavigationService> navServiceProvider, Provider<Gson> gsonProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.navServiceProvider = navServiceProvider;
    this.gsonProvider = gsonProvider;
    this.preferenceDBProvider = preferenceDBProvider;
  }

  @Override
  public PushNotificationsService get() {
    // Providers are called in argument order, so if one throws, the later ones are never asked; no
    // value is kept between calls.
    return Preconditions.checkNotNull(module.providePushNotificationService(contextProvider.get(), loggerProvider.get(), authServiceProvider.get(), navServiceProvider.get(), gsonProvider.get(), preferenceDBProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePushNotificationServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<NavigationService> navServiceProvider, Provider<Gson> gsonProvider,
      Provider<PreferenceDB> preferenceDBProvider) {
    return new AppModule_ProvidePushNotificationServiceFactory(module, contextProvider, loggerProvider, authServiceProvider, navServiceProvider, gsonProvider, preferenceDBProvider);
  }

  /**
   * Arguments are forwarded in the module method's exact order: context, logger, authService,
   * navService, gson, preferenceDB.
   */
  public static PushNotificationsService proxyProvidePushNotificationService(AppModule instance,
      Context context, Logger logger, AuthorizationService authService,
      NavigationService navService, Gson gson, PreferenceDB preferenceDB) {
    return Preconditions.checkNotNull(instance.providePushNotificationService(context, logger, authService, navService, gson, preferenceDB),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
