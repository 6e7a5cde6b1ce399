/*
 * Dagger module for the code screen: it builds a new CodePresenter from four injected
 * dependencies. It also exposes the CodeActivity itself as the CodeView, so the presenter's view
 * and the activity are the same object.
 */
package ru.melrovio.csis.ui.screens.code.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.code.CodePresenter;
import ru.melrovio.csis.ui.screens.code.CodeView;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class CodeActivityModule {
    /**
     * Each call constructs a new presenter; nothing here caches it, so every request gets its own
     * instance.
     */
    @Provides
    CodePresenter provideMainPresenter(EventRepository eventsService, AvailableEventsRepository availableEventsService,
                                              ResentEventsRepository resentEventsService, AppServices appServices){
        return new CodePresenter(eventsService, availableEventsService, resentEventsService, appServices);
    }

    @Provides
    CodeView provideCodeView(CodeActivity activity) {
        return activity;
    }

}
