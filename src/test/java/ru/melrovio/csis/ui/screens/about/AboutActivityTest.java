package ru.melrovio.csis.ui.screens.about;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The about screen shows the event's description from the stand-in server.
 */
public class AboutActivityTest extends AppServerTest {

    /**
     * The description belongs to the event, so the event is entered before the screen starts.
     */
    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void showsTheEventsDescription() {
        Intent intent = new Intent(app, AboutActivity.class);
        // The title assertion below expects exactly this MENU_ITEM_NAME back.
        intent.putExtra("MENU_ITEM_NAME", "О форуме");
        intent.putExtra("MENU_ITEM_ID", 40L);
        intent.putExtra("Program", -1L);
        intent.putExtra("KEY_REFERENCE", "-1");
        AboutActivity about = start(AboutActivity.class, intent);

        TextView info = about.findViewById(R.id.act_about__info_txt);
        // The text loads in the background, so waitFor runs the main looper until it appears
        // before anything is asserted.
        waitFor("the event's description", () -> info.getText().length() > 0);
        assertEquals("Ежегодный форум о цифровой трансформации промышленности, городов и образования.",
                info.getText().toString().trim());
        assertEquals("О форуме", about.getTitle().toString());

        // The toolbar's back arrow closes the screen.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
