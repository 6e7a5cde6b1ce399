/*
 * Supplies TokenChecker by resolving the AppServices provider and passing the bundle to
 * AppModule.provideCheckTokenLife.
 */
package ru.melrovio.csis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

public final class AppModule_ProvideCheckTokenLifeFactory implements Factory<TokenChecker> {
  private final AppModule module;

  /**
   * Resolving this provider can build all ten services that AppServices bundles, so the first
   * get() here may do much more work than its single argument suggests.
   */
  private final Provider<AppServices> appServicesProvider;

  public AppModule_ProvideCheckTokenLifeFactory(AppModule module,
      Provider<AppServices> appServicesProvider) {
    this.module = module;
    this.appServicesProvider = appServicesProvider;
  }

  @Override
  public TokenChecker get() {
    // A null TokenChecker from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideCheckTokenLife(appServicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCheckTokenLifeFactory create(AppModule module,
      Provider<AppServices> appServicesProvider) {
    return new AppModule_ProvideCheckTokenLifeFactory(module, appServicesProvider);
  }

  /**
   * Proxies {@link AppModule#provideCheckTokenLife(AppServices)}.
   */
  public static TokenChecker proxyProvideCheckTokenLife(AppModule instance,
      AppServices appServices) {
    // Skips provider resolution for a caller that already has AppServices.
    return Preconditions.checkNotNull(instance.provideCheckTokenLife(appServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
