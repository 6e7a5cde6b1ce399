/*
 * Copies a Logger and a PushNotificationsService into the matching fields of an
 * AppFirebaseMessagingService. Providers are stored at construction or through create. On every
 * call, injectMembers reads one value from each and hands it to the static setters, which write
 * the fields directly; the setters also work on their own.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PushNotificationsService> pushServiceProvider;

  public AppFirebaseMessagingService_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PushNotificationsService> pushServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<Logger> loggerProvider,
      Provider<PushNotificationsService> pushServiceProvider) {
    return new AppFirebaseMessagingService_MembersInjector(loggerProvider, pushServiceProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // The logger is set before the push service. Neither value is checked for null here, so a
    // provider that returns null leaves that field null.
    injectLogger(instance, loggerProvider.get());
    injectPushService(instance, pushServiceProvider.get());
  }

  public static void injectLogger(AppFirebaseMessagingService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPushService(AppFirebaseMessagingService instance,
      PushNotificationsService pushService) {
    instance.pushService = pushService;
  }
}
