/*
 * Dagger module for the road screen: it builds a RoadPresenter from the event repository and the
 * app services, and it hands the RoadActivity itself out wherever a RoadView is injected.
 */
package ru.melrovio.csis.ui.screens.road.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.road.RoadPresenter;
import ru.melrovio.csis.ui.screens.road.RoadView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class RoadActivityModule {

    @Provides
    RoadPresenter providePresenter(EventRepository eventRepository, AppServices services) {
        return new RoadPresenter(eventRepository, services);
    }

    /**
     * The activity serves as its own view, so the presenter and the screen share one instance.
     */
    @Provides
    RoadView provideView(RoadActivity activity) {
        return activity;
    }

}
