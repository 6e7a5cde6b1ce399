/*
 * Resolves the repository and services from their providers at the moment of each get() and passes
 * them to the module's provider method, so the constructor only stores references. The static
 * proxy offers the same build to callers that already hold the values.
 */
package ru.melrovio.csis.ui.screens.participantDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Factory that builds a new ParticipantDetailsPresenter on every get() through the module.
 */
public final class ParticipantDetailsActivityModule_ProvideMainPresenterFactory implements Factory<ParticipantDetailsPresenter> {
  /**
   * The instance whose method actually builds the presenter.
   */
  private final ParticipantDetailsActivityModule module;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public ParticipantDetailsActivityModule_ProvideMainPresenterFactory(
      ParticipantDetailsActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ParticipantDetailsPresenter get() {
    // If the module ever returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null on.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(eventRepositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static ParticipantDetailsActivityModule_ProvideMainPresenterFactory create(
      ParticipantDetailsActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new ParticipantDetailsActivityModule_ProvideMainPresenterFactory(module, eventRepositoryProvider, servicesProvider);
  }

  /**
   * Skips the providers: the values are used as given, but the same null check applies to the
   * result.
   */
  public static ParticipantDetailsPresenter proxyProvideMainPresenter(
      ParticipantDetailsActivityModule instance,
      EventRepository eventRepository,
      AppServices appServices) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(eventRepository, appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
