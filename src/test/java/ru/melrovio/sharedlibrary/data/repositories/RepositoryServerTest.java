package ru.melrovio.sharedlibrary.data.repositories;

import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import io.reactivex.Observable;
import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.di.AppComponent;
import ru.melrovio.csis.di.DaggerAppComponent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the data-layer tests: the repositories as the app's component provides them, against
 * the stand-in server, signed in and inside the seed event, with Room's real database.
 */
public abstract class RepositoryServerTest extends AppServerTest {

    /**
     * Replaced by each restartApp; the repositories are looked up in the current one.
     */
    private AppComponent component;

    @Before
    public void signedInToTheEvent() {
        // Signed in and inside the event before the component is built, so it starts from that
        // stored state.
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        restartApp();
    }

    /** The app's component built anew, as the next start of the app builds it: same database and settings. */
    protected void restartApp() {
        // A new component over the same application object, so the database and settings persist.
        component = DaggerAppComponent.builder().application(app).build();
        component.inject(app);
        // Runs main-looper work queued by building and injecting.
        shadowOf(getMainLooper()).idle();
    }

    /** The component's singleton of the given type (the component keeps it in a provider field). */
    @SuppressWarnings("unchecked")
    protected <T> T provided(Class<T> type) throws Exception {
        // Looks for a declared field typed exactly Provider<type>. A Provider of a supertype or
        // subtype doesn't match, and the first match wins.
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getGenericType() instanceof ParameterizedType p && p.getRawType() == Provider.class
                    && p.getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                T value = ((Provider<T>) field.get(component)).get();
                // Runs work the repository posted when it was created.
                shadowOf(getMainLooper()).idle();
                return value;
            }
        }
        throw new AssertionError("the component provides no " + type.getName());
    }

    /** What a repository answers from the server, after any cached answer. */
    protected static <T> T fromServer(Observable<RepositoryData<T>> answers) {
        // Cached answers are dropped; blockingFirst throws if no server answer arrives within 10
        // seconds.
        return answers.filter(a -> !a.isFromCache()).timeout(10, TimeUnit.SECONDS).blockingFirst().getData();
    }

    /** What a repository answers first with the server stopped: its cached data. */
    protected <T> T fromCacheOnly(Observable<RepositoryData<T>> answers) {
        // The server stays stopped for the rest of the test, so this call has to come after all
        // server reads.
        server.stop();
        RepositoryData<T> first = answers.timeout(10, TimeUnit.SECONDS).blockingFirst();
        // A first answer from the server would mean nothing was cached.
        assertTrue("the first answer comes from the cache", first.isFromCache());
        return first.getData();
    }
}
