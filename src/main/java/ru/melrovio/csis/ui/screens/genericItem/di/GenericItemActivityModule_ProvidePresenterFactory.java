/*
 * Dagger factory that produces a GenericItemPresenter by passing dependencies from two providers
 * into the module's providePresenter. A null result is rejected with an exception. get() resolves
 * both providers on each call. The static proxy makes the same call with dependencies the caller
 * already holds.
 */
package ru.melrovio.csis.ui.screens.genericItem.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.genericItem.GenericItemPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class GenericItemActivityModule_ProvidePresenterFactory implements Factory<GenericItemPresenter> {
  /**
   * Module instance whose providePresenter does the actual construction.
   */
  private final GenericItemActivityModule module;

  private final Provider<EventRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public GenericItemActivityModule_ProvidePresenterFactory(
      GenericItemActivityModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Each call asks both providers for values and calls the module again, so any reuse of a
   * presenter depends on the providers, not on this factory.
   */
  @Override
  public GenericItemPresenter get() {
    // checkNotNull throws a NullPointerException carrying this message if providePresenter returns
    // null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GenericItemActivityModule_ProvidePresenterFactory create(
      GenericItemActivityModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new GenericItemActivityModule_ProvidePresenterFactory(
        module, repositoryProvider, servicesProvider);
  }

  /** Proxies {@link GenericItemActivityModule#providePresenter(EventRepository, AppServices)}. */
  public static GenericItemPresenter proxyProvidePresenter(
      GenericItemActivityModule instance, EventRepository eventRepository, AppServices appServices) {
    // Same null check as get(), but with the module and dependencies passed in directly instead of
    // taken from providers.
    return Preconditions.checkNotNull(
        instance.providePresenter(eventRepository, appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
