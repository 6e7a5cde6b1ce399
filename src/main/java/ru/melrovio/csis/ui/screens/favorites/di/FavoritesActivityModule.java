/*
 * Dagger module for the favorites screen. It binds the activity itself as FavoritesView. It builds
 * the presenter from the favorites repository, the event repository and the app services that
 * Dagger supplies.
 */
package ru.melrovio.csis.ui.screens.favorites.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesPresenter;
import ru.melrovio.csis.ui.screens.favorites.FavoritesView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class FavoritesActivityModule {

    @Provides
    FavoritesView provideView(FavoritesActivity activity) {
        return activity;
    }

    @Provides
    FavoritesPresenter providePresenter(FavoritesRepository repository, EventRepository eventRepository, AppServices services) {
        return new FavoritesPresenter(repository, eventRepository, services);
    }
}
