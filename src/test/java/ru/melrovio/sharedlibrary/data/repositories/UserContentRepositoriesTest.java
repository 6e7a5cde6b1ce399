/*
 * Writes through the services and repositories that the app's component provides, then reads the
 * result back through the matching repository. await turns a service's Single into a value by
 * polling until it succeeds or fails. fromServer and fromCacheOnly, from the base class, take the
 * server's answer and, after restartApp, the stored one. Recent events never reach the server: the
 * repository stores them, and they are read back directly after a restart.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.favorites.FavoritesRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvent;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvents;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.EventFavorites;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.services.comments.Comments;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the signed-in user adds (favourites, comments, questions, recent events) is read
 * back: favourites and recent events also by the next start of the app, from its own storage.
 */
public class UserContentRepositoriesTest extends RepositoryServerTest {

    /**
     * Ids the server accepts: OPENING is the activity made a favourite, FIRST_NEWS the news item
     * that gets a comment.
     */
    private static final String OPENING = "00000000-0000-4000-8000-000000000101";
    private static final String FIRST_NEWS = "00000000-0000-4000-8000-000000000301";
    /**
     * The key the questions repository is read with, while addQuestion takes the same activity as
     * the number 102.
     */
    private static final String QUESTIONS_OF_ACTIVITY_102 = "102_question";

    @Test
    public void favouritesSavedAndReadBackForTheEventAndUser() throws Exception {
        // The service answers with the string "true" on success, and the favourite then comes
        // first among the event's activities.
        assertEquals("true", await(provided(Favorites.class).addToFavorites(EVENT_ID, OPENING)));
        EventFavorites favorites = fromServer(provided(FavoritesRepository.class).requestData());
        assertEquals(OPENING, favorites.getActivities().get(0).getGuid());

        restartApp();
        EventFavorites cached = fromCacheOnly(provided(FavoritesRepository.class).requestData());
        // A single entry means the cache holds the one favourite and nothing else.
        assertEquals(1, cached.getActivities().size());
        assertEquals(OPENING, cached.getActivities().get(0).getGuid());
    }

    @Test
    public void commentAddedAndReadBack() throws Exception {
        assertEquals("true", await(provided(Comments.class)
                .addComments(EVENT_ID, FIRST_NEWS, new CommentContentData("Где получить бейдж?"))));
        List<CommentItem> comments = fromServer(provided(CommentsRepository.class).requestData(FIRST_NEWS));
        assertTrue(commentTexts(comments).contains("Где получить бейдж?"));
    }

    @Test
    public void questionAddedAndReadBack() throws Exception {
        // The answer's value is not checked, but await still fails the test if the call ends in an
        // error.
        await(provided(QuestionsOrAnswerServices.class).addQuestion(EVENT_ID, 102, new CommentContentData("Будет ли запись доклада?")));
        List<mQuestion> questions = fromServer(provided(QuestionOrAnswerRepository.class).requestData(QUESTIONS_OF_ACTIVITY_102));
        assertTrue(questionTexts(questions).contains("Будет ли запись доклада?"));
    }

    @Test
    public void recentEventsReadBackAfterARestart() throws Exception {
        DateTime begin = new DateTime(2026, 6, 15, 9, 0);
        // Stored by the repository itself with no server call; restartApp then builds a new
        // component whose repository must read it back from storage.
        provided(ResentEventsRepository.class).addResentEvent(
                new ResentEvent(EVENT_ID, EVENT_CODE, "Форум", begin, begin.plusDays(2)));

        restartApp();
        ResentEvents recent = provided(ResentEventsRepository.class).getResentEvents();
        assertEquals(1, recent.getEvents().size());
        assertEquals(EVENT_ID, recent.getEvents().get(0).getId());
        // Compares instants in milliseconds rather than DateTime objects, whose equals also
        // compares time zone and chronology. A value read back in another zone therefore still
        // matches.
        assertEquals(begin.getMillis(), recent.getEvents().get(0).getBeginDate().getMillis());
    }

    /** The answer of a service call that delivers on the main thread. */
    private <T> T await(Single<T> answer) {
        // The two references carry the outcome from the subscriber's callbacks to the polling
        // code, and whichever is set first ends the wait.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        answer.subscribe(result::set, error::set);
        waitFor("the server's answer", () -> result.get() != null || error.get() != null);
        // An RxJava 2 Single cannot succeed with null, so a null result here always means an
        // error. That error is rethrown with its cause attached, so the test reports the failure
        // instead of returning null.
        if (error.get() != null) throw new AssertionError(error.get());
        return result.get();
    }

    private static List<String> commentTexts(List<CommentItem> comments) {
        // toList gives an unmodifiable list; the tests only call contains on it.
        return comments.stream().map(CommentItem::getText).toList();
    }

    private static List<String> questionTexts(List<mQuestion> questions) {
        return questions.stream().map(q -> q.getQuestion().getText()).toList();
    }
}
