/*
 * Dagger factory for CodePresenter that holds one provider for each of the four parameters of
 * CodeActivityModule.provideMainPresenter. On get it pulls one instance from each provider and
 * hands them to the module. The static create method wires the providers into a factory, while
 * proxyProvideMainPresenter skips the providers and calls the module with ready instances. Both
 * paths reject a null presenter.
 */
package ru.melrovio.csis.ui.screens.code.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.code.CodePresenter;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class CodeActivityModule_ProvideMainPresenterFactory implements Factory<CodePresenter> {
  private final CodeActivityModule module;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AvailableEventsRepository> availableEventsRepositoryProvider;

  private final Provider<ResentEventsRepository> resentEventsRepositoryProvider;

  /**
   * Supplies the AppServices argument, the last one passed to the module method.
   */
  private final Provider<AppServices> servicesProvider;

  /**
   * Only stores the providers; none of them is queried until get.
   */
  public CodeActivityModule_ProvideMainPresenterFactory(
      CodeActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AvailableEventsRepository> availableEventsRepositoryProvider,
      Provider<ResentEventsRepository> resentEventsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.availableEventsRepositoryProvider = availableEventsRepositoryProvider;
    this.resentEventsRepositoryProvider = resentEventsRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Providers are read in the same order as the module method's parameters. Since the module
   * builds a new presenter per call, every get yields a separate CodePresenter. A null from the
   * module makes checkNotNull throw a NullPointerException.
   */
  @Override
  public CodePresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(
            eventRepositoryProvider.get(),
            availableEventsRepositoryProvider.get(),
            resentEventsRepositoryProvider.get(),
            servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CodeActivityModule_ProvideMainPresenterFactory create(
      CodeActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AvailableEventsRepository> availableEventsRepositoryProvider,
      Provider<ResentEventsRepository> resentEventsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new CodeActivityModule_ProvideMainPresenterFactory(
        module,
        eventRepositoryProvider,
        availableEventsRepositoryProvider,
        resentEventsRepositoryProvider,
        servicesProvider);
  }

  /**
   * Used when the dependencies are already resolved; it runs the same null check as get but reads
   * no provider.
   */
  public static CodePresenter proxyProvideMainPresenter(
      CodeActivityModule instance,
      EventRepository eventRepository,
      AvailableEventsRepository availableEventsRepository,
      ResentEventsRepository resentEventsRepository,
      AppServices appServices) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(
            eventRepository, availableEventsRepository, resentEventsRepository, appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
