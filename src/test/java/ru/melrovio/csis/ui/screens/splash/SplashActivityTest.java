package ru.melrovio.csis.ui.screens.splash;

import android.content.Intent;

import org.junit.Test;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts from its launcher intent; after its delay the splash opens the code screen
 * for a guest with no event, and the main screen once an event code is stored.
 */
public class SplashActivityTest extends AppServerTest {

    @Test
    public void withNoEventCodeTheSplashOpensTheCodeScreenAfterItsDelay() {
        startFromLauncher();
        // Checked right after start, before the looper has run the delay.
        assertNull("navigated before the delay", shadowOf(app).peekNextStartedActivity());

        assertEquals(CodeActivity.class.getName(), waitForNextScreen());
    }

    @Test
    public void withAnEventCodeStoredTheSplashOpensMain() {
        // Stored before the splash starts, so it is there when the splash decides.
        enterEvent(EVENT_CODE);

        startFromLauncher();

        assertEquals(MainActivity.class.getName(), waitForNextScreen());
    }

    private void startFromLauncher() {
        // Resolved from the manifest, so this also checks that the splash is the launcher screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        start(SplashActivity.class, launcher);
    }

    private String waitForNextScreen() {
        waitFor("the splash to navigate", () -> shadowOf(app).peekNextStartedActivity() != null);
        // Unlike peek, this takes the intent off the queue.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
