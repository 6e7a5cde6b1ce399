/*
 * Supplies the sections screen's dependencies to Dagger: the SectionsActivity instance itself is
 * returned as the SectionsView, and presenters are built from the injected repository and app
 * services.
 */
package ru.melrovio.csis.ui.screens.sections.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsPresenter;
import ru.melrovio.csis.ui.screens.sections.SectionsView;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections.SectionsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class SectionsActivityModule {
    @Provides
    SectionsView provideView(SectionsActivity activity) {
        return activity;
    }

    /**
     * No scope annotation here, so each call creates a fresh presenter.
     */
    @Provides
    SectionsPresenter providePresenter(SectionsRepository repository, AppServices services) {
        return new SectionsPresenter(repository, services);
    }
}
