/*
 * Dagger module for the program screen. It builds a ProgramPresenter from the injected repository
 * and app services, and answers any ProgramView request with the ProgramActivity instance itself.
 */
package ru.melrovio.csis.ui.screens.program.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.program.ProgramPresenter;
import ru.melrovio.csis.ui.screens.program.ProgramView;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs.ProgramOrSectionRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@dagger.Module
public class ProgramActivityModule {

    @Provides
    ProgramPresenter providePresenter(ProgramOrSectionRepository repository, AppServices services) {
        return new ProgramPresenter(repository, services);
    }

    @Provides
    ProgramView provideView(ProgramActivity activity) {
        return activity;
    }
}
