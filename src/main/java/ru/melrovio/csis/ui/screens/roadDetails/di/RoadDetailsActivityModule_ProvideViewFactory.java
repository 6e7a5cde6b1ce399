/*
 * Supplies RoadDetailsView by calling RoadDetailsActivityModule.provideView with the
 * RoadDetailsActivity taken from its provider on each get(). create() wraps a module and provider,
 * and proxyProvideView does the same lookup from instances directly.
 */
package ru.melrovio.csis.ui.screens.roadDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsView;

public final class RoadDetailsActivityModule_ProvideViewFactory
    implements Factory<RoadDetailsView> {
  private final RoadDetailsActivityModule module;

  private final Provider<RoadDetailsActivity> activityProvider;

  public RoadDetailsActivityModule_ProvideViewFactory(
      RoadDetailsActivityModule module, Provider<RoadDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoadDetailsView get() {
    // provideView returns its argument, so the view handed out is the provider's activity itself;
    // the check throws if that activity is null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoadDetailsActivityModule_ProvideViewFactory create(
      RoadDetailsActivityModule module, Provider<RoadDetailsActivity> activityProvider) {
    return new RoadDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static RoadDetailsView proxyProvideView(
      RoadDetailsActivityModule instance, RoadDetailsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
