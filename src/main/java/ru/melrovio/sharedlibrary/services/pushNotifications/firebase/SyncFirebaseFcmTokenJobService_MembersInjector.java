/*
 * Injects a Logger, a FirebaseFcmTokenRepository and an AuthorizationService into
 * SyncFirebaseFcmTokenJobService, which reads all three in onStartJob. The three providers are
 * kept from construction or create. injectMembers draws one value from each per call and passes it
 * to a static setter that assigns the field. Callers that already hold the values can call the
 * setters directly.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncFirebaseFcmTokenJobService_MembersInjector implements MembersInjector<SyncFirebaseFcmTokenJobService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FirebaseFcmTokenRepository> repositoryProvider;

  // Source of the service whose isUserAuthorized result decides whether the job syncs the token or
  // returns at once.
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public SyncFirebaseFcmTokenJobService_MembersInjector(Provider<Logger> loggerProvider,
      Provider<FirebaseFcmTokenRepository> repositoryProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  public static MembersInjector<SyncFirebaseFcmTokenJobService> create(
      Provider<Logger> loggerProvider, Provider<FirebaseFcmTokenRepository> repositoryProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new SyncFirebaseFcmTokenJobService_MembersInjector(loggerProvider, repositoryProvider, authorizationServiceProvider);
  }

  @Override
  public void injectMembers(SyncFirebaseFcmTokenJobService instance) {
    // The order is logger, repository, then authorization service. Each get runs on every
    // injection, and a provider that throws stops the later fields from being set.
    injectLogger(instance, loggerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAuthorizationService(instance, authorizationServiceProvider.get());
  }

  public static void injectLogger(SyncFirebaseFcmTokenJobService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRepository(SyncFirebaseFcmTokenJobService instance,
      FirebaseFcmTokenRepository repository) {
    instance.repository = repository;
  }

  public static void injectAuthorizationService(SyncFirebaseFcmTokenJobService instance,
      AuthorizationService authorizationService) {
    instance.authorizationService = authorizationService;
  }
}
