/*
 * Dagger factory for RoadView that takes the RoadActivity from its provider and returns it through
 * the module, so the view handed out is the activity instance itself. A null from the module is
 * rejected with a NullPointerException.
 */
package ru.melrovio.csis.ui.screens.road.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.road.RoadView;

/**
 * Factory for the view binding: the activity itself, as RoadView.
 */
public final class RoadActivityModule_ProvideViewFactory implements Factory<RoadView> {
  private final RoadActivityModule module;

  /**
   * Supplies the activity being injected; its get() decides which instance becomes the view.
   */
  private final Provider<RoadActivity> activityProvider;

  public RoadActivityModule_ProvideViewFactory(
      RoadActivityModule module,
      Provider<RoadActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoadView get() {
    // Fetches the activity on each call and passes it through the module unchanged; null is
    // refused.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing is resolved until get().
   */
  public static RoadActivityModule_ProvideViewFactory create(
      RoadActivityModule module,
      Provider<RoadActivity> activityProvider) {
    return new RoadActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get(), with the activity passed in directly.
   */
  public static RoadView proxyProvideView(
      RoadActivityModule instance,
      RoadActivity roadActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(roadActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
