/*
 * Supplies AuthorizationService from six providers. Context, ApiService, EventCache, Logger,
 * UserRepository and NavigationService are resolved in that order inside get() and passed to
 * AppModule.provideAuthorizationService. The constructor and create() only store the providers,
 * and the static proxy takes ready instances instead.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class AppModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final AppModule module;

  /**
   * Each provider field matches one parameter of provideAuthorizationService, in declaration
   * order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EventCache> eventCacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public AppModule_ProvideAuthorizationServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<EventCache> eventCacheProvider, Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    // No provider is called during construction, so creating this factory builds no dependency.
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.eventCacheProvider = eventCacheProvider;
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public AuthorizationService get() {
    // navigationServiceProvider.get() runs last, so navigation is resolved only after the other
    // five arguments succeed. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAuthorizationService(contextProvider.get(), apiServiceProvider.get(), eventCacheProvider.get(), loggerProvider.get(), userRepositoryProvider.get(), navigationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAuthorizationServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<EventCache> eventCacheProvider, Provider<Logger> loggerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    // Equivalent to the constructor.
    return new AppModule_ProvideAuthorizationServiceFactory(module, contextProvider, apiServiceProvider, eventCacheProvider, loggerProvider, userRepositoryProvider, navigationServiceProvider);
  }

  /**
   * Proxies {@link AppModule#provideAuthorizationService(Context, ApiService, EventCache, Logger,
   * UserRepository, NavigationService)}.
   */
  public static AuthorizationService proxyProvideAuthorizationService(AppModule instance,
      Context context, ApiService apiService, EventCache eventCache, Logger logger,
      UserRepository userRepository, NavigationService navigationService) {
    // Calls the module directly for a caller that already holds all six instances, and still
    // applies the null check.
    return Preconditions.checkNotNull(instance.provideAuthorizationService(context, apiService, eventCache, logger, userRepository, navigationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
