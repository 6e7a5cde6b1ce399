/*
 * Supplies Comments by resolving Context, ApiService and Logger, in that order, and passing them
 * to AppModule.provideComments. The constructor and create() only store the providers, and the
 * proxy takes finished instances.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class AppModule_ProvideCommentsFactory implements Factory<Comments> {
  private final AppModule module;

  /**
   * Keeps the providers rather than their values, so nothing is built until get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideCommentsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Comments get() {
    // Holds no instance of its own: each call goes back to the module, and a null return throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideComments(contextProvider.get(), apiServiceProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCommentsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<Logger> loggerProvider) {
    // Equivalent to the constructor.
    return new AppModule_ProvideCommentsFactory(module, contextProvider, apiServiceProvider, loggerProvider);
  }

  /**
   * Proxies {@link AppModule#provideComments(Context, ApiService, Logger)}.
   */
  public static Comments proxyProvideComments(AppModule instance, Context context,
      ApiService apiService, Logger logger) {
    // Applies the same null check when the three dependencies are supplied directly.
    return Preconditions.checkNotNull(instance.provideComments(context, apiService, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
