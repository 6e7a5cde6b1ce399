/*
 * Supplies the participant groups screen with its presenter and view. Each request builds a new,
 * unscoped ParticipantGroupsPresenter from the event repository and app services. The
 * ParticipantGroupsActivity itself is handed out as the ParticipantGroupsView, so code that needs
 * the view reaches the screen through that interface.
 */
package ru.melrovio.csis.ui.screens.participants.participantGroup.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsPresenter;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class ParticipantsActivityModule {
    @Provides
    ParticipantGroupsPresenter providePresenter(EventRepository eventRepository,
                                                AppServices appServices) {
        return new ParticipantGroupsPresenter(eventRepository, appServices);
    }

    @Provides
    ParticipantGroupsView provideView(ParticipantGroupsActivity view) {
        return view;
    }
}
