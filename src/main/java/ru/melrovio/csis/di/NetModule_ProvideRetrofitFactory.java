/*
 * Factory for the Retrofit binding that holds a provider for each dependency of
 * NetModule.provideRetrofit. On get(), it resolves those providers and calls that method. The
 * authorization and API services are passed as lazies rather than being resolved at once, so they
 * are created only when a request first needs them.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<AppSettingsService> settingsProvider;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This is passed on as a Lazy because ApiService is itself built from the Retrofit this factory
   * returns, so it is not requested while that Retrofit is being built.
   */
  private final Provider<ApiService> serviceProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module,
      Provider<AppSettingsService> settingsProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ApiService> serviceProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.authServiceProvider = authServiceProvider;
    this.gsonProvider = gsonProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Retrofit get() {
    // Each call runs the module method afresh, and DoubleCheck.lazy wraps the two providers so the
    // first get() result is cached for later calls. A null result throws NullPointerException with
    // the message below instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            settingsProvider.get(),
            DoubleCheck.lazy(authServiceProvider),
            gsonProvider.get(),
            navigationServiceProvider.get(),
            DoubleCheck.lazy(serviceProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideRetrofitFactory create(NetModule module,
      Provider<AppSettingsService> settingsProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ApiService> serviceProvider) {
    return new NetModule_ProvideRetrofitFactory(module, settingsProvider, authServiceProvider, gsonProvider, navigationServiceProvider, serviceProvider);
  }

  /**
   * Calls the module method with arguments the caller has already resolved, applying the same null
   * check as get().
   */
  public static Retrofit proxyProvideRetrofit(NetModule instance,
      AppSettingsService settingsService, Lazy<AuthorizationService> authorizationLazy, Gson gson,
      NavigationService navigationService, Lazy<ApiService> apiServiceLazy) {
    return Preconditions.checkNotNull(instance.provideRetrofit(settingsService, authorizationLazy, gson, navigationService, apiServiceLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
