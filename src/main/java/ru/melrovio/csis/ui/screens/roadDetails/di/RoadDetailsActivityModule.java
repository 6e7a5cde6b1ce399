/*
 * Dagger module for the road details screen: it builds a new RoadDetailsPresenter from the app
 * services and event repository on each request, and supplies the activity itself as the
 * RoadDetailsView with no wrapper.
 */
package ru.melrovio.csis.ui.screens.roadDetails.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsPresenter;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class RoadDetailsActivityModule {

    @Provides
    RoadDetailsPresenter providePresenter(AppServices services, EventRepository eventRepository) {
        return new RoadDetailsPresenter(services, eventRepository);
    }

    @Provides
    RoadDetailsView provideView(RoadDetailsActivity activity) {
        return activity;
    }

}
