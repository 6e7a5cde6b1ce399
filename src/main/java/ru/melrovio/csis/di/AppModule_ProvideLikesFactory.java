/*
 * Supplies Likes by resolving Context, ApiService and Logger, in that order, and passing them to
 * AppModule.provideLikes. The constructor and create() only store the providers, and the proxy
 * takes finished instances.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class AppModule_ProvideLikesFactory implements Factory<Likes> {
  private final AppModule module;

  /**
   * Kept as a provider so the Context is fetched only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideLikesFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Likes get() {
    // Keeps no instance, so each call asks the module again. A null return throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideLikes(contextProvider.get(), apiServiceProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideLikesFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<Logger> loggerProvider) {
    // Equivalent to the constructor.
    return new AppModule_ProvideLikesFactory(module, contextProvider, apiServiceProvider, loggerProvider);
  }

  /**
   * Proxies {@link AppModule#provideLikes(Context, ApiService, Logger)}.
   */
  public static Likes proxyProvideLikes(AppModule instance, Context context, ApiService apiService,
      Logger logger) {
    // Applies the same null check when the three dependencies are passed in directly.
    return Preconditions.checkNotNull(instance.provideLikes(context, apiService, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
