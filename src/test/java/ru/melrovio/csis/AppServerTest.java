package ru.melrovio.csis;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import ru.melrovio.csis.di.DaggerAppComponent;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import stubserver.EventServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in server from stubs/ on a free port, the app pointed at it through
 * its own CUSTOM_SERVER_URL_KEY setting, and helpers to enter an event and sign in the app's own way.
 */
public abstract class AppServerTest extends AppTest {

    protected static final String EVENT_CODE = "FORUM2026";
    protected static final long EVENT_ID = 1;
    protected static final String PHONE = "+79990000001";

    protected EventServer server;
    protected App app;

    @Before
    public void startServerAndPointAppAtIt() {
        // Port 0 lets the system pick a free port; baseUrl gives the one actually in use.
        server = EventServer.start(0, Paths.get("stubs/server/data.json"));
        app = (App) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before the component below reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("CUSTOM_SERVER_URL_KEY", server.baseUrl()).commit();
        // The settings are read when the component is built, as App.onCreate builds it at a start.
        DaggerAppComponent.builder().application(app).build().inject(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Enters the event through AuthorizationService, as the code screen does. */
    protected void enterEvent(String code) {
        AtomicBoolean done = new AtomicBoolean();
        // Its answer comes back on the main thread, which this test runs on: wait, don't block.
        app.getAuthService().signInEvent(code).subscribe(result -> done.set(true), e -> done.set(true));
        waitFor("the event " + code, done::get);
    }

    /** Signs the user in with the tokens the server issues for the phone (the SMS step is the sign-in job's test). */
    protected void signIn(String phone) {
        SignInResult tokens = new Gson().fromJson(server.signInDirectly(phone), SignInResult.class);
        AtomicBoolean done = new AtomicBoolean();
        app.getAuthService().signIn(tokens).subscribe(() -> done.set(true), e -> done.set(true));
        waitFor("the sign-in of " + phone, done::get);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup brings the activity through create, start and resume until it is visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds; background work runs on its own threads meanwhile. */
    protected void waitFor(String what, BooleanSupplier condition) {
        // Ten-second limit.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task queued on the main looper, so results observed on the main
            // thread get delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // A 20 ms pause lets background threads work without a busy loop.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop goes on until the condition holds
                // or time runs out.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The activity the app started last from the given one. */
    protected Intent nextStarted(Activity from) {
        // This takes the intent off the queue, so a second call gives the next one, or null.
        return shadowOf(from).getNextStartedActivity();
    }
}
