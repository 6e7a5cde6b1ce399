package ru.melrovio.csis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import ru.melrovio.csis.di.DaggerAppComponent;
import ru.melrovio.csis.ui.screens.configuratorApply.ConfiguratorApplyActivity;
import stubserver.EventServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (README: "Start"): the stand-in server, the server URL given through
 * ConfiguratorApplyActivity's CUSTOM_SERVER_URL_KEY, then the launcher intent; prints the screen the
 * splash leads to and writes its screenshot to target/screen.png. Not a test: run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Port comes from the system property "port", 8080 if unset; the data file path is
        // relative to the working directory.
        EventServer server = EventServer.start(Integer.getInteger("port", 8080), Paths.get("stubs/server/data.json"));
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ConfiguratorApplyActivity.class, new Intent(app, ConfiguratorApplyActivity.class)
                .putExtra("CUSTOM_SERVER_URL_KEY", server.baseUrl())).setup();
        // Runs whatever the configurator posted to the main looper before the component is rebuilt
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // The app reads its settings at start: build its component again, as a new start would.
        DaggerAppComponent.builder().application(app).build().inject(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        // The splash waits 3 s on a background timer before it navigates.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            // getNextStartedActivity consumes the intent, so each started screen is built once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(launcherClass(next), next).setup().get();
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());

        View root = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream fails if target/ does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
        // Only explicit intents: the class name comes from the intent's component.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
