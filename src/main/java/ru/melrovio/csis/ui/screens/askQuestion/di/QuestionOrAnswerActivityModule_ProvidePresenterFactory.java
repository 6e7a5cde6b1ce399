/*
 * Wraps the module's presenter method as a Provider so Dagger can call it when needed. get() asks
 * the two providers for their values at call time, so those providers decide whether the
 * repository and services are shared. create builds the factory, and proxyProvidePresenter skips
 * the providers and calls the module with values already at hand.
 */
package ru.melrovio.csis.ui.screens.askQuestion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Factory that builds a new QuestionOrAnswerPresenter on every get() through the module.
 */
public final class QuestionOrAnswerActivityModule_ProvidePresenterFactory implements Factory<QuestionOrAnswerPresenter> {
  /**
   * The providers are read on each get(), not in the constructor, so the values are taken only
   * when a presenter is asked for.
   */
  private final QuestionOrAnswerActivityModule module;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AppServices> servicesProvider;

  public QuestionOrAnswerActivityModule_ProvidePresenterFactory(
      QuestionOrAnswerActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public QuestionOrAnswerPresenter get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing null on to the injection site.
    return Preconditions.checkNotNull(
        module.providePresenter(eventRepositoryProvider.get(), servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionOrAnswerActivityModule_ProvidePresenterFactory create(
      QuestionOrAnswerActivityModule module,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AppServices> servicesProvider) {
    return new QuestionOrAnswerActivityModule_ProvidePresenterFactory(module, eventRepositoryProvider, servicesProvider);
  }

  public static QuestionOrAnswerPresenter proxyProvidePresenter(
      QuestionOrAnswerActivityModule instance,
      EventRepository eventRepository,
      AppServices appServices) {
    return Preconditions.checkNotNull(
        instance.providePresenter(eventRepository, appServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
