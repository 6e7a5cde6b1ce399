/*
 * Hands ParticipantGroupsView to the dependency graph by passing the activity from its provider
 * through ParticipantsActivityModule.provideView. Because the module returns its argument
 * unchanged, the view obtained here is the activity instance itself. A null from the module is
 * turned into a NullPointerException.
 */
package ru.melrovio.csis.ui.screens.participants.participantGroup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsView;

public final class ParticipantsActivityModule_ProvideViewFactory implements Factory<ParticipantGroupsView> {
  private final ParticipantsActivityModule module;

  private final Provider<ParticipantGroupsActivity> activityProvider;

  public ParticipantsActivityModule_ProvideViewFactory(ParticipantsActivityModule module,
      Provider<ParticipantGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ParticipantGroupsView get() {
    // The activity provider is queried on every get, so the result tracks whatever activity that
    // provider yields at the time.
    return Preconditions.checkNotNull(    module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParticipantsActivityModule_ProvideViewFactory create(
      ParticipantsActivityModule module, Provider<ParticipantGroupsActivity> activityProvider) {
    return new ParticipantsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get, but with an activity supplied by the caller instead of a provider.
   */
  public static ParticipantGroupsView proxyProvideView(ParticipantsActivityModule instance,
      ParticipantGroupsActivity view) {
    return Preconditions.checkNotNull(    instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
