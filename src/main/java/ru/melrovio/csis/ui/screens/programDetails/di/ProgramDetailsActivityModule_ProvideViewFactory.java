/*
 * Dagger factory for ProgramDetailsView. get takes the activity from its provider and passes it
 * through ProgramDetailsActivityModule.provideView, which returns that same activity as the view.
 * The static proxy does the same with an activity already in hand.
 */
package ru.melrovio.csis.ui.screens.programDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsView;

public final class ProgramDetailsActivityModule_ProvideViewFactory
    implements Factory<ProgramDetailsView> {
  private final ProgramDetailsActivityModule module;

  private final Provider<ProgramDetailsActivity> activityProvider;

  public ProgramDetailsActivityModule_ProvideViewFactory(
      ProgramDetailsActivityModule module, Provider<ProgramDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgramDetailsView get() {
    // provideView returns its argument unchanged, so this throws a NullPointerException only when
    // the activity provider yields null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProgramDetailsActivityModule_ProvideViewFactory create(
      ProgramDetailsActivityModule module, Provider<ProgramDetailsActivity> activityProvider) {
    // Stores the module and provider; the activity is not fetched until get runs.
    return new ProgramDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static ProgramDetailsView proxyProvideView(
      ProgramDetailsActivityModule instance, ProgramDetailsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
