/*
 * Dagger module for the generic item screen that builds the presenter from the event repository
 * and app services and exposes the activity as its view.
 */
package ru.melrovio.csis.ui.screens.genericItem.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemPresenter;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class GenericItemActivityModule {
    @Provides
    GenericItemPresenter providePresenter(EventRepository eventRepository, AppServices appServices){
        return new GenericItemPresenter(eventRepository, appServices);
    }

    /**
     * The activity itself is returned, so the view and the injected activity are one object.
     */
    @Provides
    GenericItemView provideView(GenericItemActivity activity){
        return activity;
    }
}
