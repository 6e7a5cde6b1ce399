/*
 * Dagger module that supplies the activity itself as the view and builds a new presenter from the
 * repository and app services. providePresenter carries no scope annotation, so each call returns
 * a fresh presenter, and the presenter receives its view elsewhere.
 */
package ru.melrovio.csis.ui.screens.participants.participant.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsPresenter;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class ParticipantsModule {

    @Provides
    ParticipantsView provideView(ParticipantsActivity activity) {
        return activity;
    }

    @Provides
    ParticipantsPresenter providePresenter(EventRepository repository,
                                            AppServices services) {
        return new ParticipantsPresenter(repository, services);
    }
}
