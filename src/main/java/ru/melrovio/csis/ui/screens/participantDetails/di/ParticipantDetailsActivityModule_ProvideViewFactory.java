/*
 * Supplies ParticipantDetailsView to Dagger by asking the module to map the activity, pulled from
 * its provider at each get(), onto the view interface.
 */
package ru.melrovio.csis.ui.screens.participantDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsView;

/**
 * Factory for the view binding: the activity itself, as ParticipantDetailsView.
 */
public final class ParticipantDetailsActivityModule_ProvideViewFactory implements Factory<ParticipantDetailsView> {
  /**
   * Holds the provideView method; the module has no state of its own.
   */
  private final ParticipantDetailsActivityModule module;

  /**
   * Resolved on each get(); the module returns this same object as the view.
   */
  private final Provider<ParticipantDetailsActivity> activityProvider;

  public ParticipantDetailsActivityModule_ProvideViewFactory(
      ParticipantDetailsActivityModule module,
      Provider<ParticipantDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ParticipantDetailsView get() {
    // A null from the module makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static ParticipantDetailsActivityModule_ProvideViewFactory create(
      ParticipantDetailsActivityModule module,
      Provider<ParticipantDetailsActivity> activityProvider) {
    return new ParticipantDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Same null rule as get(), with the activity passed in directly.
   */
  public static ParticipantDetailsView proxyProvideView(
      ParticipantDetailsActivityModule instance,
      ParticipantDetailsActivity participantDetailsActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(participantDetailsActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
