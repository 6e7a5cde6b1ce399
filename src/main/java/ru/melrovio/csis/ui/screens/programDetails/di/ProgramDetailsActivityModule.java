/*
 * Supplies the program-details screen's presenter and view to Dagger. The presenter is built from
 * two repositories and the app services, and the view binding hands back the activity itself, so
 * the activity must implement ProgramDetailsView.
 */
package ru.melrovio.csis.ui.screens.programDetails.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsPresenter;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsView;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class ProgramDetailsActivityModule {

    @Provides
    ProgramDetailsPresenter providePresenter(ProgramDetailsOrSectionDetailsRepository repository,
                                             AppServices appServices,
                                             QuestionOrAnswerRepository questionOrAnswerRepository) {
        // The method has no scope annotation, so each request builds a new presenter.
        return new ProgramDetailsPresenter(repository, appServices, questionOrAnswerRepository);
    }

    @Provides
    ProgramDetailsView provideView(ProgramDetailsActivity activity) {
        return activity;
    }

}
