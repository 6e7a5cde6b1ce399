/*
 * Dagger factory that yields the GenericItemView by passing the activity from its provider through
 * the module's provideView, which returns that same activity. Both get() and the static proxy turn
 * a null result from the module into an exception.
 */
package ru.melrovio.csis.ui.screens.genericItem.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemView;

public final class GenericItemActivityModule_ProvideViewFactory implements Factory<GenericItemView> {
  private final GenericItemActivityModule module;

  private final Provider<GenericItemActivity> activityProvider;

  public GenericItemActivityModule_ProvideViewFactory(
      GenericItemActivityModule module, Provider<GenericItemActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is fetched from the provider on every call, and nothing is cached here.
   */
  @Override
  public GenericItemView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GenericItemActivityModule_ProvideViewFactory create(
      GenericItemActivityModule module, Provider<GenericItemActivity> activityProvider) {
    return new GenericItemActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /** Proxies {@link GenericItemActivityModule#provideView(GenericItemActivity)}. */
  public static GenericItemView proxyProvideView(
      GenericItemActivityModule instance, GenericItemActivity activity) {
    // Same null-checked module call as get(), for callers that already hold the activity.
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
