/*
 * get() asks the activity provider for the current MainActivity and returns it through the module
 * as MainView. A null result throws NullPointerException. create wraps the constructor.
 */
package ru.melrovio.csis.ui.screens.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.main.MainView;

/**
 * Factory for the view binding: the activity itself, as MainView.
 */
public final class MainActivityModule_ProvideViewFactory implements Factory<MainView> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideViewFactory(
      MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainView get() {
    // The module returns the activity it is given, so this fails only if the activity provider
    // yields null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideViewFactory create(
      MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get(), with the activity passed in directly.
   */
  public static MainView proxyProvideView(
      MainActivityModule instance,
      MainActivity mainActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(mainActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
