/*
 * Tells Dagger how to build the participant-details presenter from the event repository and app
 * services, and lets the activity itself serve as ParticipantDetailsView.
 */
package ru.melrovio.csis.ui.screens.participantDetails.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsPresenter;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class ParticipantDetailsActivityModule {

    /**
     * No scope annotation, so each request builds a new presenter.
     */
    @Provides
    ParticipantDetailsPresenter provideMainPresenter(EventRepository eventRepository, AppServices services) {
        return new ParticipantDetailsPresenter(eventRepository, services);
    }

    @Provides
    ParticipantDetailsView provideView(ParticipantDetailsActivity activity) {
        return activity;
    }

}
