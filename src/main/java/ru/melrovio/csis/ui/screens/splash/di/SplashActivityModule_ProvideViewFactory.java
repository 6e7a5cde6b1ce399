package ru.melrovio.csis.ui.screens.splash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.csis.ui.screens.splash.SplashView;

/**
 * Factory for the view binding: the activity itself, as SplashView.
 */
public final class SplashActivityModule_ProvideViewFactory implements Factory<SplashView> {
  private final SplashActivityModule module;

  private final Provider<SplashActivity> activityProvider;

  public SplashActivityModule_ProvideViewFactory(
      SplashActivityModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_ProvideViewFactory create(
      SplashActivityModule module,
      Provider<SplashActivity> activityProvider) {
    return new SplashActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get(), with the activity passed in directly.
   */
  public static SplashView proxyProvideView(
      SplashActivityModule instance,
      SplashActivity splashActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(splashActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
