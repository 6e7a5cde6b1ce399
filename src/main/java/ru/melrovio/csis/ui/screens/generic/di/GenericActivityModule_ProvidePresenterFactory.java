/*
 * Dagger factory that creates a GenericPresenter on demand. It takes the repository and services
 * from their providers and passes them to GenericActivityModule.providePresenter. Both get() and
 * the static proxy throw a NullPointerException with the given message if the module returns null,
 * so callers never receive null.
 */
package ru.melrovio.csis.ui.screens.generic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.generic.GenericPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class GenericActivityModule_ProvidePresenterFactory
    implements Factory<GenericPresenter>
{
  private final GenericActivityModule module;

  private final Provider<EventRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public GenericActivityModule_ProvidePresenterFactory(
      GenericActivityModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    // Only the providers are stored; neither dependency is resolved until get() runs.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public GenericPresenter get() {  
    // Both providers are queried on every call, so whether the repository and services are shared
    // between presenters depends on those providers.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GenericActivityModule_ProvidePresenterFactory create(
      GenericActivityModule module,
      Provider<EventRepository> repositoryProvider,
      Provider<AppServices> servicesProvider) {
    // Only wraps the arguments; nothing is created until get() is called.
    return new GenericActivityModule_ProvidePresenterFactory(
        module, repositoryProvider, servicesProvider);
  }

  /** Proxies {@link GenericActivityModule#providePresenter(EventRepository, AppServices)}. */
  public static GenericPresenter proxyProvidePresenter(
      GenericActivityModule instance,
      EventRepository eventRepository,
      AppServices appServices) {
    // Applies the same null check as get(), for callers that already hold the dependencies.
    return Preconditions.checkNotNull(
        instance.providePresenter(eventRepository, appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
