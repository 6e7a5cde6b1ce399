package ru.melrovio.csis.ui.screens.sectionInformation.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationPresenter;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationView;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * Per-screen bindings for SectionInformationActivity: its presenter and its view.
 */
@Module
public class SectionsInformationActivityModule {

    /**
     * Returns a new presenter on each request, since the method carries no scope annotation.
     */
    @Provides
    SectionInformationPresenter provideMainPresenter(AppServices services) {
        return new SectionInformationPresenter(services);
    }

    /**
     * Binds the view interface to the activity itself, so the presenter talks to the same activity
     * instance it was injected into.
     */
    @Provides
    SectionInformationView provideView(SectionInformationActivity activity) {
        return activity;
    }

}
