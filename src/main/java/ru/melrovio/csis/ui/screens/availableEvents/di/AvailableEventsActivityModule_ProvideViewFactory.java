/*
 * Factory that yields the AvailableEventsView by taking the activity from its provider and passing
 * it through the module's provideView, which returns that same object. Instances come from the
 * constructor or create, and proxyProvideView does the same with an activity already in hand.
 */
package ru.melrovio.csis.ui.screens.availableEvents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsView;

public final class AvailableEventsActivityModule_ProvideViewFactory implements Factory<AvailableEventsView> {
  private final AvailableEventsActivityModule module;

  private final Provider<AvailableEventsActivity> activityProvider;

  public AvailableEventsActivityModule_ProvideViewFactory(AvailableEventsActivityModule module,
      Provider<AvailableEventsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AvailableEventsView get() {
    // If the provider returns a null activity, this throws NullPointerException, because
    // provideView hands its argument straight back.
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AvailableEventsActivityModule_ProvideViewFactory create(
      AvailableEventsActivityModule module, Provider<AvailableEventsActivity> activityProvider) {
    return new AvailableEventsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static AvailableEventsView proxyProvideView(AvailableEventsActivityModule instance,
      AvailableEventsActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
