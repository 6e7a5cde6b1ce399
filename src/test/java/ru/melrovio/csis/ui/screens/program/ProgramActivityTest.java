/*
 * Starts the program screen with the extras the main menu uses and checks the activity titles
 * before and after a search query. titles lays the whole window out at a tall fixed size and reads
 * each bound row's title. It returns an empty list while the list view is not visible, so waitFor
 * can poll the count first until the data arrives and again until the filter applies.
 */
package ru.melrovio.csis.ui.screens.program;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;

/**
 * The event's program from the stand-in server, and its search box.
 */
public class ProgramActivityTest extends AppServerTest {

    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void listsTheServersActivitiesAndTheSearchNarrowsThem() {
        ProgramActivity program = start(ProgramActivity.class, menuItemIntent());

        // Event 1's activities in time order, the coffee break among them.
        waitFor("the server's program", () -> titles(program).size() == 8);
        // Checking two positions instead of the whole list pins the order without restating all
        // eight titles.
        assertEquals("Открытие форума", titles(program).get(0));
        assertEquals("Кофе-брейк", titles(program).get(2));

        Toolbar toolbar = program.findViewById(R.id.act_prog__toolbar);
        // The action view is taken without expanding the item; setQuery with false only changes
        // the text, and the test expects the screen to filter on that change.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("доклад", false);

        // Two of the eight titles hold the word. The count is awaited first, then the exact titles
        // and their order are compared.
        waitFor("the activities whose name holds the word", () -> titles(program).size() == 2);
        assertEquals(List.of("Доклад «Большие языковые модели в промышленности»", "Доклад «Цифровые двойники городов»"),
                titles(program));
    }

    /** ProgramActivity's start from the main menu (MainMenuItem.getParams). */
    private Intent menuItemIntent() {
        // Kept identical to the menu's intent, with the same keys and value types, so the screen
        // takes the same start-up path.
        Intent intent = new Intent(app, ProgramActivity.class);
        intent.putExtra("MENU_ITEM_NAME", "Программа");
        intent.putExtra("MENU_ITEM_ID", 31L);
        intent.putExtra("Program", -1L);
        intent.putExtra("KEY_REFERENCE", "-1");
        return intent;
    }

    static List<String> titles(ProgramActivity program) {
        View root = program.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // The 8000 pixel height lets all eight rows be laid out as children; a shorter window
        // would leave rows off screen and undercount.
        root.layout(0, 0, 1080, 8000);
        RecyclerView list = program.findViewById(R.id.activities);
        List<String> titles = new ArrayList<>();
        // While the list is hidden, an empty result keeps the size-8 wait polling instead of
        // reading whatever children exist.
        if (list.getVisibility() != View.VISIBLE) return titles;
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
