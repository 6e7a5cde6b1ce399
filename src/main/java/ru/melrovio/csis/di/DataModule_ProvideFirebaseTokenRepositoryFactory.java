/*
 * Supplies FirebaseFcmTokenRepository instances by calling
 * DataModule.provideFirebaseTokenRepository with an Android Context, a Logger, an ApiService and
 * an AuthorizationService. The constructor only stores the module and the four providers, so no
 * dependency is resolved until get() runs. proxyProvideFirebaseTokenRepository offers the same
 * construction for callers that pass instances directly.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class DataModule_ProvideFirebaseTokenRepositoryFactory implements Factory<FirebaseFcmTokenRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  public DataModule_ProvideFirebaseTokenRepositoryFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<ApiService> apiServiceProvider, Provider<AuthorizationService> authServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public FirebaseFcmTokenRepository get() {
    // Each call resolves context, logger, api service and auth service in that order and invokes
    // the module anew, so two get() calls yield whatever two module calls yield. A null result
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideFirebaseTokenRepository(contextProvider.get(), loggerProvider.get(), apiServiceProvider.get(), authServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFirebaseTokenRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<ApiService> apiServiceProvider, Provider<AuthorizationService> authServiceProvider) {
    // Static entry point equivalent to the public constructor, taking the providers in the same
    // order.
    return new DataModule_ProvideFirebaseTokenRepositoryFactory(module, contextProvider, loggerProvider, apiServiceProvider, authServiceProvider);
  }

  public static FirebaseFcmTokenRepository proxyProvideFirebaseTokenRepository(DataModule instance,
      Context context, Logger logger, ApiService apiService, AuthorizationService authService) {
    return Preconditions.checkNotNull(instance.provideFirebaseTokenRepository(context, logger, apiService, authService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
