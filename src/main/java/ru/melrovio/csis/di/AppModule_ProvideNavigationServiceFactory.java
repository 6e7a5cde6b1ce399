/*
 * Supplies NavigationService from AppModule.provideNavigationService, resolving a Context and a
 * Logger from their providers on each get() call. A null result from the module method becomes a
 * NullPointerException, both in get() and in the static proxy that takes resolved arguments
 * directly.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

public final class AppModule_ProvideNavigationServiceFactory implements Factory<NavigationService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideNavigationServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NavigationService get() {
    // Context is requested before Logger, and both providers are asked again on every call because
    // this factory caches nothing.
    return Preconditions.checkNotNull(module.provideNavigationService(contextProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNavigationServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new AppModule_ProvideNavigationServiceFactory(module, contextProvider, loggerProvider);
  }

  public static NavigationService proxyProvideNavigationService(AppModule instance, Context context,
      Logger logger) {
    return Preconditions.checkNotNull(instance.provideNavigationService(context, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
