/*
 * Factory that yields CustomPagePresenter instances for injection by delegating to
 * CustomPageActivityModule.providePresenter. It keeps the module and the two dependency providers.
 * Each get call asks both providers for their current values and then asks the module for a
 * presenter, so whether instances are shared depends only on what the providers return. A null
 * presenter is turned into an exception rather than handed on to the caller.
 */
package ru.melrovio.csis.ui.screens.customPage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.customPage.CustomPagePresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class CustomPageActivityModule_ProvidePresenterFactory implements Factory<CustomPagePresenter> {
  private final CustomPageActivityModule module;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public CustomPageActivityModule_ProvidePresenterFactory(
      CustomPageActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public CustomPagePresenter get() {
    // The repository provider is read before the services provider; a null result from the module
    // throws here with the given message.
    return Preconditions.checkNotNull(
        module.providePresenter(eventRepositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomPageActivityModule_ProvidePresenterFactory create(
      CustomPageActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new CustomPageActivityModule_ProvidePresenterFactory(
        module, eventRepositoryProvider, servicesProvider);
  }

  /** Proxies {@link CustomPageActivityModule#providePresenter(EventRepository, AppServices)}. */
  public static CustomPagePresenter proxyProvidePresenter(
      CustomPageActivityModule instance,
      EventRepository eventRepository,
      AppServices services) {
    // Same null rule as get, but the caller supplies the dependencies directly instead of through
    // providers.
    return Preconditions.checkNotNull(
        instance.providePresenter(eventRepository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
