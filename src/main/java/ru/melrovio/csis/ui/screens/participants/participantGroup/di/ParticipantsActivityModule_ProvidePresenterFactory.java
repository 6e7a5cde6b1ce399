/*
 * Hands ParticipantGroupsPresenter instances to the dependency graph by calling
 * ParticipantsActivityModule.providePresenter. get() pulls the repository and services from their
 * providers on every call, so each call builds a fresh presenter. create wires a factory from the
 * module and two providers. proxyProvidePresenter calls the module method directly with ready-made
 * arguments. Both paths turn a null result into a NullPointerException carrying the message shown.
 */
package ru.melrovio.csis.ui.screens.participants.participantGroup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class ParticipantsActivityModule_ProvidePresenterFactory implements Factory<ParticipantGroupsPresenter> {
  private final ParticipantsActivityModule module;

  private final Provider<EventRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public ParticipantsActivityModule_ProvidePresenterFactory(ParticipantsActivityModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ParticipantGroupsPresenter get() {
    // The repository provider is queried before the services provider, matching the module
    // method's parameter order.
    return Preconditions.checkNotNull(    module.providePresenter(repositoryProvider.get(), servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParticipantsActivityModule_ProvidePresenterFactory create(
      ParticipantsActivityModule module, Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new ParticipantsActivityModule_ProvidePresenterFactory(module, repositoryProvider, servicesProvider);
  }

  /**
   * Skips the providers entirely, so the caller owns the choice of repository and services
   * instances.
   */
  public static ParticipantGroupsPresenter proxyProvidePresenter(ParticipantsActivityModule instance,
      EventRepository eventRepository, AppServices appServices) {
    return Preconditions.checkNotNull(    instance.providePresenter(eventRepository, appServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
