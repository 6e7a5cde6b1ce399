/*
 * Dagger module for the available-events screen. It builds an AvailableEventsPresenter from the
 * two repositories and AppServices that the graph supplies, and it binds the activity itself as
 * the AvailableEventsView.
 */
package ru.melrovio.csis.ui.screens.availableEvents.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsPresenter;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsView;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@dagger.Module
public class AvailableEventsActivityModule {
    @Provides
    AvailableEventsPresenter providePresenter(AvailableEventsRepository repository, ResentEventsRepository resentEventsRepository, AppServices services)
    {
        return new AvailableEventsPresenter(repository, resentEventsRepository,services);
    }
    @Provides
    AvailableEventsView provideView(AvailableEventsActivity activity)
    {
        // The activity is returned as it is, so the view and the activity are the same instance.
        // For this to compile, AvailableEventsActivity must implement AvailableEventsView.
        return activity;
    }
}
