/*
 * Dagger factory for FavoritesPresenter. Each get call asks every held Provider for its dependency
 * and passes the three values to FavoritesActivityModule.providePresenter. That builds a new
 * presenter on every call. A null result fails the Preconditions check with the given message
 * instead of being returned.
 */
package ru.melrovio.csis.ui.screens.favorites.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.favorites.FavoritesPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class FavoritesActivityModule_ProvidePresenterFactory implements Factory<FavoritesPresenter> {
  private final FavoritesActivityModule module;

  private final Provider<FavoritesRepository> repositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public FavoritesActivityModule_ProvidePresenterFactory(
      FavoritesActivityModule module,
      Provider<FavoritesRepository> repositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public FavoritesPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), eventRepositoryProvider.get(), servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers; nothing is resolved until get is called.
   */
  public static FavoritesActivityModule_ProvidePresenterFactory create(
      FavoritesActivityModule module,
      Provider<FavoritesRepository> repositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new FavoritesActivityModule_ProvidePresenterFactory(module, repositoryProvider, eventRepositoryProvider, servicesProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, skipping the providers, with the
   * same null check as get.
   */
  public static FavoritesPresenter proxyProvidePresenter(
      FavoritesActivityModule instance,
      FavoritesRepository repository,
      EventRepository eventRepository,
      AppServices services) {
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, eventRepository, services), "Cannot return null from a non-@Nullable @Provides method");
  }
}
