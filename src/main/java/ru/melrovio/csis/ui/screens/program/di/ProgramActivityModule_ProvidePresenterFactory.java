/*
 * Supplies ProgramPresenter instances to Dagger through the module's providePresenter method. The
 * instance form keeps the module and two providers. Each get() pulls a repository and services
 * from those providers, calls the module, and rejects a null result with a NullPointerException
 * carrying the fixed message. The static proxy does the same for callers that already hold the
 * module and both arguments.
 */
package ru.melrovio.csis.ui.screens.program.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.program.ProgramPresenter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

public final class ProgramActivityModule_ProvidePresenterFactory implements Factory<ProgramPresenter> {
    private final ProgramActivityModule module;
    private final Provider<ProgramOrSectionRepository> repositoryProvider;
    private final Provider<AppServices> servicesProvider;

    public ProgramActivityModule_ProvidePresenterFactory(ProgramActivityModule module,
                                                         Provider<ProgramOrSectionRepository> repositoryProvider,
                                                         Provider<AppServices> servicesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.servicesProvider = servicesProvider;
    }

    @Override
    public ProgramPresenter get() {
        // Nothing is cached here: every call reads both providers and builds a new presenter.
        return Preconditions.checkNotNull(
                module.providePresenter(this.repositoryProvider.get(), this.servicesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProgramActivityModule_ProvidePresenterFactory create(ProgramActivityModule module,
                                                   Provider<ProgramOrSectionRepository> repositoryProvider,
                                                   Provider<AppServices> servicesProvider) {
        return new ProgramActivityModule_ProvidePresenterFactory(module, repositoryProvider, servicesProvider);
    }

    /**
     * Same null check as get(), but the module and both dependencies are passed in directly
     * instead of read from providers.
     */
    public static ProgramPresenter proxyProvidePresenter(ProgramActivityModule instance,
                                                         ProgramOrSectionRepository repository,
                                                         AppServices services) {
        return Preconditions.checkNotNull(instance.providePresenter(repository, services),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
