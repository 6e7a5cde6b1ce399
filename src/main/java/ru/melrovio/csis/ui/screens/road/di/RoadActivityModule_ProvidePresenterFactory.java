/*
 * Dagger factory that turns RoadActivityModule.providePresenter into a Provider. Each get() asks
 * both providers for their current values and lets the module build a fresh presenter. It rejects
 * a null result. The static create and proxy methods let the component build the factory, or call
 * the module directly with values it already holds.
 */
package ru.melrovio.csis.ui.screens.road.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.road.RoadPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Factory that builds a new RoadPresenter on every get() through the module.
 */
public final class RoadActivityModule_ProvidePresenterFactory implements Factory<RoadPresenter> {
  /**
   * Module instance whose providePresenter does the actual construction.
   */
  private final RoadActivityModule module;

  /**
   * Read on each get(), so the repository's own scoping decides whether presenters share it.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public RoadActivityModule_ProvidePresenterFactory(
      RoadActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public RoadPresenter get() {
    // A new presenter on every call; a null from the module becomes a NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providePresenter(eventRepositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when the component wires the graph; it only stores the arguments.
   */
  public static RoadActivityModule_ProvidePresenterFactory create(
      RoadActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new RoadActivityModule_ProvidePresenterFactory(module, eventRepositoryProvider, servicesProvider);
  }

  /**
   * Builds a presenter from values the caller already has, with the same null check as get().
   */
  public static RoadPresenter proxyProvidePresenter(
      RoadActivityModule instance,
      EventRepository eventRepository,
      AppServices appServices) {
    return Preconditions.checkNotNull(
        instance.providePresenter(eventRepository, appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
