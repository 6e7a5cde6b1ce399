/*
 * Dagger Factory that turns the module's provideView into a SectionsView supplier: get asks the
 * activity provider for the current SectionsActivity and, after a null check, returns that same
 * object under the view interface.
 */
package ru.melrovio.csis.ui.screens.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsView;

public final class SectionsActivityModule_ProvideViewFactory implements Factory<SectionsView> {
  private final SectionsActivityModule module;

  private final Provider<SectionsActivity> activityProvider;

  public SectionsActivityModule_ProvideViewFactory(
      SectionsActivityModule module, Provider<SectionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SectionsView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SectionsActivityModule_ProvideViewFactory create(
      SectionsActivityModule module, Provider<SectionsActivity> activityProvider) {
    return new SectionsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Makes the same null-checked call as get, but for a caller that already holds the module and
   * the activity, so no provider is consulted.
   */
  public static SectionsView proxyProvideView(
      SectionsActivityModule instance, SectionsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
