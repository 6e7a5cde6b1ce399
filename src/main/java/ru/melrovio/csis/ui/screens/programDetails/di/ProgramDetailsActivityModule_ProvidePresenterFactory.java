/*
 * Dagger factory that produces a ProgramDetailsPresenter by pulling each of the three dependencies
 * from its provider and passing them to ProgramDetailsActivityModule.providePresenter. Instances
 * come from create, and get resolves the dependencies again on every call. The static proxy method
 * makes the same module call with ready-made arguments instead of providers. Both paths reject a
 * null result.
 */
package ru.melrovio.csis.ui.screens.programDetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class ProgramDetailsActivityModule_ProvidePresenterFactory
    implements Factory<ProgramDetailsPresenter> {
  /**
   * Module instance whose providePresenter method does the actual construction.
   */
  private final ProgramDetailsActivityModule module;

  private final Provider<ProgramDetailsOrSectionDetailsRepository> repositoryProvider;

  private final Provider<AppServices> servicesProvider;

  private final Provider<QuestionOrAnswerRepository> questionOrAnswerRepositoryProvider;

  public ProgramDetailsActivityModule_ProvidePresenterFactory(
      ProgramDetailsActivityModule module,
      Provider<ProgramDetailsOrSectionDetailsRepository> repositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<QuestionOrAnswerRepository> questionOrAnswerRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
    this.questionOrAnswerRepositoryProvider = questionOrAnswerRepositoryProvider;
  }

  @Override
  public ProgramDetailsPresenter get() {
    // Providers are queried in parameter order: repository, services, then question-or-answer
    // repository. A null from the module raises a NullPointerException carrying the message below
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.providePresenter(
            repositoryProvider.get(), servicesProvider.get(), questionOrAnswerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments, and resolves nothing until get is called.
   */
  public static ProgramDetailsActivityModule_ProvidePresenterFactory create(
      ProgramDetailsActivityModule module,
      Provider<ProgramDetailsOrSectionDetailsRepository> repositoryProvider,
      Provider<AppServices> servicesProvider,
      Provider<QuestionOrAnswerRepository> questionOrAnswerRepositoryProvider) {
    return new ProgramDetailsActivityModule_ProvidePresenterFactory(
        module, repositoryProvider, servicesProvider, questionOrAnswerRepositoryProvider);
  }

  public static ProgramDetailsPresenter proxyProvidePresenter(
      ProgramDetailsActivityModule instance,
      ProgramDetailsOrSectionDetailsRepository repository,
      AppServices appServices,
      QuestionOrAnswerRepository questionOrAnswerRepository) {
    // Same null check as get, for callers that already hold the dependency objects.
    return Preconditions.checkNotNull(
        instance.providePresenter(repository, appServices, questionOrAnswerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
