/*
 * Dagger module for the custom page screen: it hands back the injected CustomPageActivity itself
 * as the CustomPageView, and builds a new CustomPagePresenter from the event repository and app
 * services on each request.
 */
package ru.melrovio.csis.ui.screens.customPage.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPagePresenter;
import ru.melrovio.csis.ui.screens.customPage.CustomPageView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class CustomPageActivityModule {


    @Provides
    CustomPageView provideView(CustomPageActivity activity){
        return activity;
    }

    @Provides
    CustomPagePresenter providePresenter(EventRepository eventRepository, AppServices appServices){
        return new CustomPagePresenter(eventRepository, appServices);
    }

}
