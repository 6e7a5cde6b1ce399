/*
 * Dagger module for the question-or-answer screen: it builds a new presenter from the event
 * repository and app services, and supplies the activity itself wherever the view interface is
 * injected.
 */
package ru.melrovio.csis.ui.screens.askQuestion.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerPresenter;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerView;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class QuestionOrAnswerActivityModule {

    @Provides
    QuestionOrAnswerPresenter providePresenter(EventRepository eventRepository, AppServices services) {
        return new QuestionOrAnswerPresenter(eventRepository, services);
    }

    @Provides
    QuestionOrAnswerView provideView(QuestionOrAnswerActivity activity) {
        // Compiles only because the activity implements QuestionOrAnswerView, so no cast is
        // needed.
        return activity;
    }

}
