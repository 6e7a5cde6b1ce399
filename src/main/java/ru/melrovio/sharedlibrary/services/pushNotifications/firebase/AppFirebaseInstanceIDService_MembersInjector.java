/*
 * Copies a Logger and a FirebaseFcmTokenRepository into the matching fields of an
 * AppFirebaseInstanceIDService. The two providers are captured once, through create or the
 * constructor. Each injectMembers call asks both providers for a value and passes it to the static
 * inject methods, which assign the fields directly. Those setters can also be used on their own
 * with ready-made values.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.services.logger.Logger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppFirebaseInstanceIDService_MembersInjector implements MembersInjector<AppFirebaseInstanceIDService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FirebaseFcmTokenRepository> repositoryProvider;

  public AppFirebaseInstanceIDService_MembersInjector(Provider<Logger> loggerProvider,
      Provider<FirebaseFcmTokenRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AppFirebaseInstanceIDService> create(
      Provider<Logger> loggerProvider,
      Provider<FirebaseFcmTokenRepository> repositoryProvider) {
    return new AppFirebaseInstanceIDService_MembersInjector(loggerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AppFirebaseInstanceIDService instance) {
    // Each call asks the providers again, so whether two services share an instance depends on how
    // the provider scopes it.
    injectLogger(instance, loggerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectLogger(AppFirebaseInstanceIDService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRepository(AppFirebaseInstanceIDService instance,
      FirebaseFcmTokenRepository repository) {
    instance.repository = repository;
  }
}
