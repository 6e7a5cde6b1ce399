/*
 * Supplies Favorites by resolving Context, ApiService, Logger and Gson and passing them to
 * AppModule.provideFavorites. The constructor and create() only store the providers, and the
 * static proxy accepts finished instances instead.
 */
package ru.melrovio.csis.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public final class AppModule_ProvideFavoritesFactory implements Factory<Favorites> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Gson is the one dependency Favorites takes beyond what Likes and Comments need.
   */
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideFavoritesFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    // Only stores references; no provider is queried here.
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Favorites get() {
    // Arguments resolve left to right: Context, ApiService, Logger, then Gson. If an earlier
    // provider throws, Gson is never requested. A null Favorites throws NullPointerException.
    return Preconditions.checkNotNull(module.provideFavorites(contextProvider.get(), apiServiceProvider.get(), loggerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideFavoritesFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<Logger> loggerProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideFavoritesFactory(module, contextProvider, apiServiceProvider, loggerProvider, gsonProvider);
  }

  /**
   * Proxies {@link AppModule#provideFavorites(Context, ApiService, Logger, Gson)}.
   */
  public static Favorites proxyProvideFavorites(AppModule instance, Context context,
      ApiService apiService, Logger logger, Gson gson) {
    // For a caller that already holds all four instances; the module call and the null check are
    // unchanged.
    return Preconditions.checkNotNull(instance.provideFavorites(context, apiService, logger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
