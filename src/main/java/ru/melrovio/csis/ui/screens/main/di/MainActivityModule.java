/*
 * Dagger module for the main screen. It builds a MainPresenter from the event repository, services
 * and context, and binds MainActivity itself as MainView.
 */
package ru.melrovio.csis.ui.screens.main.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.main.MainPresenter;
import ru.melrovio.csis.ui.screens.main.MainView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class MainActivityModule {

    @Provides
    MainPresenter provideMainPresenter(EventRepository eventRepository, AppServices services, Context context) {
        // The method is unscoped, so each request builds a new presenter.
        return new MainPresenter(eventRepository, services, context);
    }

    @Provides
    MainView provideView(MainActivity activity) {
        return activity;
    }

}
