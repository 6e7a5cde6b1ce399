/*
 * Dagger factory for the view binding. get() takes the activity from its provider and passes it
 * through provideView, which returns that same activity as the ParticipantsView. checkNotNull
 * rejects a null result with the stated message. create builds the factory, and proxyProvideView
 * calls the module directly with a given activity.
 */
package ru.melrovio.csis.ui.screens.participants.participant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsView;

public final class ParticipantsModule_ProvideViewFactory implements Factory<ParticipantsView> {
  private final ParticipantsModule module;

  private final Provider<ParticipantsActivity> activityProvider;

  public ParticipantsModule_ProvideViewFactory(
      ParticipantsModule module, Provider<ParticipantsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ParticipantsView get() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParticipantsModule_ProvideViewFactory create(
      ParticipantsModule module, Provider<ParticipantsActivity> activityProvider) {
    return new ParticipantsModule_ProvideViewFactory(module, activityProvider);
  }

  public static ParticipantsView proxyProvideView(
      ParticipantsModule instance, ParticipantsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
