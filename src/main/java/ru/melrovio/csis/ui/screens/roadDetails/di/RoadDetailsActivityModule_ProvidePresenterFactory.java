/*
 * Supplies RoadDetailsPresenter through RoadDetailsActivityModule.providePresenter. get() pulls an
 * AppServices and an EventRepository from their providers at call time, hands them to the module
 * and rejects a null result. create() builds the factory from a module and two providers, and
 * proxyProvidePresenter makes the same null-checked call with instances already in hand.
 */
package ru.melrovio.csis.ui.screens.roadDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class RoadDetailsActivityModule_ProvidePresenterFactory
    implements Factory<RoadDetailsPresenter> {
  private final RoadDetailsActivityModule module;

  private final Provider<AppServices> servicesProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public RoadDetailsActivityModule_ProvidePresenterFactory(
      RoadDetailsActivityModule module,
      Provider<AppServices> servicesProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public RoadDetailsPresenter get() {
    // Dependencies are resolved on every get(), and the module builds a new presenter each time; a
    // null from the module throws here instead of being injected.
    return Preconditions.checkNotNull(
        module.providePresenter(servicesProvider.get(), eventRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoadDetailsActivityModule_ProvidePresenterFactory create(
      RoadDetailsActivityModule module,
      Provider<AppServices> servicesProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new RoadDetailsActivityModule_ProvidePresenterFactory(
        module, servicesProvider, eventRepositoryProvider);
  }

  /**
   * Static path for callers already holding the module and both dependencies; it skips the
   * providers but keeps the same null check.
   */
  public static RoadDetailsPresenter proxyProvidePresenter(
      RoadDetailsActivityModule instance, AppServices services, EventRepository eventRepository) {
    return Preconditions.checkNotNull(
        instance.providePresenter(services, eventRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
