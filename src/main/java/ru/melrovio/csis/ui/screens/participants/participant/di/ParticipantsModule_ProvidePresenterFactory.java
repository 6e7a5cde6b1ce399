/*
 * Dagger factory that creates a presenter through the module. Each get() call pulls a fresh
 * repository and services from their providers and hands them to providePresenter. create only
 * wires the module and providers, while proxyProvidePresenter takes ready instances directly.
 */
package ru.melrovio.csis.ui.screens.participants.participant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class ParticipantsModule_ProvidePresenterFactory implements Factory<ParticipantsPresenter> {
  private final ParticipantsModule module;

  private final Provider<EventRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public ParticipantsModule_ProvidePresenterFactory(
      ParticipantsModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ParticipantsPresenter get() {
    // Preconditions.checkNotNull throws with this message if the module returns null, so a null
    // presenter is never handed out.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParticipantsModule_ProvidePresenterFactory create(
      ParticipantsModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new ParticipantsModule_ProvidePresenterFactory(module, repositoryProvider, servicesProvider);
  }

  /**
   * Skips the providers and calls the module with the given instances, with the same null check as
   * get().
   */
  public static ParticipantsPresenter proxyProvidePresenter(
      ParticipantsModule instance, EventRepository repository, AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
