/*
 * Supplies AboutPresenter to Dagger. get() fetches each dependency from its provider at call time,
 * passes them to AboutActivityModule.provideMainPresenter and rejects a null result with the
 * message shown. The static create and proxy methods let other wiring build this factory, or call
 * the module method directly without providers.
 */
package ru.melrovio.csis.ui.screens.about.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.about.AboutPresenter;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class AboutActivityModule_ProvideMainPresenterFactory implements Factory<AboutPresenter> {
  private final AboutActivityModule module;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public AboutActivityModule_ProvideMainPresenterFactory(
      AboutActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public AboutPresenter get() {
    // Each call asks the three providers again and calls the module, which constructs a new
    // AboutPresenter, so this factory caches no instance.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(
            eventRepositoryProvider.get(),
            commentsRepositoryProvider.get(),
            servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutActivityModule_ProvideMainPresenterFactory create(
      AboutActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new AboutActivityModule_ProvideMainPresenterFactory(
        module, eventRepositoryProvider, commentsRepositoryProvider, servicesProvider);
  }

  /**
   * Applies the same null check as get(), but the caller passes dependencies that are already
   * resolved instead of providers.
   */
  public static AboutPresenter proxyProvideMainPresenter(
      AboutActivityModule instance,
      EventRepository eventRepository,
      CommentsRepository commentsRepository,
      AppServices services) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(eventRepository, commentsRepository, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
