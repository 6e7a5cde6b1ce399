/*
 * Enters the event by code, then opens the custom page for menu item 41 under its name. It waits
 * for the page text from the server and checks the text shows the heading and list items without
 * markdown marks such as # or "* ".
 */
package ru.melrovio.csis.ui.screens.customPage;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A custom page shows its markdown text from the stand-in server.
 */
public class CustomPageActivityTest extends AppServerTest {

    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void showsThePagesMarkdownRendered() {
        Intent intent = new Intent(app, CustomPageActivity.class);
        intent.putExtra("MENU_ITEM_NAME", "О площадке");
        intent.putExtra("MENU_ITEM_ID", 41L);
        intent.putExtra("Program", -1L);
        intent.putExtra("KEY_REFERENCE", "-1");
        CustomPageActivity page = start(CustomPageActivity.class, intent);

        TextView text = page.findViewById(R.id.act_about_company_txt);
        waitFor("the page's text", () -> text.getText().toString().contains("Форум проходит в павильоне 3 Экспоцентра."));
        String shown = text.getText().toString();
        // The rendered text begins with the page's heading.
        assertTrue(shown.startsWith("О площадке"));
        assertTrue(shown.contains("Конгресс-зал — 2 этаж"));
        // Rendered, not the markdown source.
        assertFalse(shown.contains("#"));
        assertFalse(shown.contains("* "));
    }
}
