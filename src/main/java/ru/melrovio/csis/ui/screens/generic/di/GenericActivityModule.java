/*
 * Dagger module for the group list screen. It builds a new GenericPresenter from the repository
 * and services on each request, and provides the GenericActivity itself as the GenericView the
 * presenter talks to.
 */
package ru.melrovio.csis.ui.screens.generic.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.generic.GenericPresenter;
import ru.melrovio.csis.ui.screens.generic.GenericView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class GenericActivityModule
{
    @Provides
    GenericPresenter providePresenter(EventRepository eventRepository, AppServices appServices)
    {
        return new GenericPresenter(eventRepository, appServices);
    }

    @Provides
    GenericView provideView(GenericActivity activity)
    {
        return activity;
    }
}
