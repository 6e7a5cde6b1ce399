/*
 * Factory through which Dagger obtains an AvailableEventsPresenter by calling the module's
 * providePresenter. The constructor or create stores the module and three providers. Each get call
 * pulls values from those providers in parameter order and passes them on, while
 * proxyProvidePresenter takes arguments that are already resolved. Both paths reject a null result
 * from the module.
 */
package ru.melrovio.csis.ui.screens.availableEvents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class AvailableEventsActivityModule_ProvidePresenterFactory implements Factory<AvailableEventsPresenter> {
  private final AvailableEventsActivityModule module;

  private final Provider<AvailableEventsRepository> repositoryProvider;

  private final Provider<ResentEventsRepository> resentEventsRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public AvailableEventsActivityModule_ProvidePresenterFactory(
      AvailableEventsActivityModule module, Provider<AvailableEventsRepository> repositoryProvider,
      Provider<ResentEventsRepository> resentEventsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.resentEventsRepositoryProvider = resentEventsRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public AvailableEventsPresenter get() {
    // Nothing is cached here. Every get call asks each provider again, and providePresenter calls
    // new, so each call yields a fresh presenter. Any sharing of the repositories or services
    // depends on the providers, not on this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), resentEventsRepositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AvailableEventsActivityModule_ProvidePresenterFactory create(
      AvailableEventsActivityModule module, Provider<AvailableEventsRepository> repositoryProvider,
      Provider<ResentEventsRepository> resentEventsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new AvailableEventsActivityModule_ProvidePresenterFactory(module, repositoryProvider, resentEventsRepositoryProvider, servicesProvider);
  }

  /**
   * Static path for callers that already hold the module and its arguments. It skips the providers
   * but keeps the same null check, which throws NullPointerException with the given message.
   */
  public static AvailableEventsPresenter proxyProvidePresenter(
      AvailableEventsActivityModule instance, AvailableEventsRepository repository,
      ResentEventsRepository resentEventsRepository, AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, resentEventsRepository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
