package ru.melrovio.csis.ui.screens.splash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.splash.SplashPresenter;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Factory that builds a new SplashPresenter on every get() through the module.
 */
public final class SplashActivityModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashActivityModule module;

  private final Provider<AppServices> servicesProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SplashActivityModule_ProvidePresenterFactory(
      SplashActivityModule module,
      Provider<AppServices> servicesProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(servicesProvider.get(), apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_ProvidePresenterFactory create(
      SplashActivityModule module,
      Provider<AppServices> servicesProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SplashActivityModule_ProvidePresenterFactory(module, servicesProvider, apiServiceProvider);
  }

  /**
   * Static path used when the caller already holds the dependencies; it applies the same non-null
   * rule as get().
   */
  public static SplashPresenter proxyProvidePresenter(
      SplashActivityModule instance,
      AppServices appServices,
      ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.providePresenter(appServices, apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
