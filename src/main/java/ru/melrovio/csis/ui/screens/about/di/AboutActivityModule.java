/*
 * Dagger module for the about screen: it builds an AboutPresenter from the event repository,
 * comments repository and app services that the graph supplies, and binds AboutView to the
 * AboutActivity being injected.
 */
package ru.melrovio.csis.ui.screens.about.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.about.AboutPresenter;
import ru.melrovio.csis.ui.screens.about.AboutView;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class AboutActivityModule {
    @Provides
    AboutPresenter provideMainPresenter(EventRepository eventRepository,
                                             CommentsRepository commentsRepository,
                                             AppServices services) {
        return new AboutPresenter(eventRepository, commentsRepository, services);
    }

    @Provides
    AboutView provideView(AboutActivity activity) {
        // Returns the same activity instance, so the view binding and the activity are one object
        // and no wrapper is created.
        return activity;
    }
}
