/*
 * Starts the sections screen from its menu name and checks the two sections, then follows two
 * click targets in the rows. A section's title opens the program screen limited to that section,
 * and the info button opens the section information screen. Both follow-ups start the target
 * activity by hand with the intent the sections screen produced, so the target reads exactly the
 * extras that were written. startSections does the shared opening and checks. rows and
 * programTitles first lay the window out at a fixed size so every RecyclerView row is a child.
 */
package ru.melrovio.csis.ui.screens.sections;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;

import static org.junit.Assert.assertEquals;

/**
 * The event's sections from the stand-in server; a section opens its own program, its
 * info button the section's description.
 */
public class SectionsActivityTest extends AppServerTest {

    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void aSectionOpensAProgramOfOnlyItsActivities() {
        SectionsActivity sections = startSections();

        // The title view inside row 0, the first section, is clicked.
        rows(sections).get(0).findViewById(R.id.plhTitle).performClick();
        // nextStarted is read without waiting, so the title click must start the program screen
        // synchronously.
        Intent started = nextStarted(sections);
        assertEquals(ProgramActivity.class.getName(), started.getComponent().getClassName());

        // Started with the section's intent instead of the menu's, so the same program screen
        // shows a narrower list.
        ProgramActivity program = start(ProgramActivity.class, started);
        // Section 11's activities only.
        waitFor("the section's program", () -> programTitles(program).size() == 2);
        assertEquals(List.of("Доклад «Большие языковые модели в промышленности»", "Круглый стол «Этика искусственного интеллекта»"),
                programTitles(program));
    }

    @Test
    public void theInfoButtonShowsTheSectionsDescription() {
        SectionsActivity sections = startSections();

        // Row 1 is the second section, and its openInfoGroup view is the info button.
        rows(sections).get(1).findViewById(R.id.openInfoGroup).performClick();
        // A one-element array lets the lambda keep the intent it finds, since a lambda can capture
        // only effectively final locals.
        Intent[] started = new Intent[1];
        waitFor("the section's information screen", () -> (started[0] = nextStarted(sections)) != null);
        assertEquals(SectionInformationActivity.class.getName(), started[0].getComponent().getClassName());
        // getLongExtra gives the fallback -1 when the extra is missing or not a long, which would
        // fail this check.
        assertEquals(12L, started[0].getLongExtra("SectionID", -1));

        SectionInformationActivity info = start(SectionInformationActivity.class, started[0]);
        // Read without waiting, so the description must be bound during start; trim allows
        // surrounding whitespace.
        TextView text = info.findViewById(R.id.act_about__info_txt);
        assertEquals("Цифровые двойники, городские данные и сервисы для жителей.", text.getText().toString().trim());
    }

    /**
     * Shared by both tests: waits for the two rows, then checks the title bar and both section
     * names before returning the screen.
     */
    private SectionsActivity startSections() {
        Intent intent = new Intent(app, SectionsActivity.class);
        intent.putExtra("MENU_ITEM_NAME", "Секции");
        SectionsActivity sections = start(SectionsActivity.class, intent);
        waitFor("the server's sections", () -> rows(sections).size() == 2);
        assertEquals("Секции", sections.getTitle().toString());
        assertEquals("Искусственный интеллект", ((TextView) rows(sections).get(0).findViewById(R.id.plhTitle)).getText().toString());
        assertEquals("Умный город", ((TextView) rows(sections).get(1).findViewById(R.id.plhTitle)).getText().toString());
        return sections;
    }

    private static List<View> rows(SectionsActivity sections) {
        layOut(sections.getWindow().getDecorView());
        RecyclerView list = sections.findViewById(R.id.act_sections__list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Unlike ProgramActivityTest's titles, this reads the children whether or not the list is
     * visible.
     */
    private static List<String> programTitles(ProgramActivity program) {
        layOut(program.getWindow().getDecorView());
        RecyclerView list = program.findViewById(R.id.activities);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void layOut(View root) {
        // A 6000 pixel height is enough for the two sections and for the section's two activities.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }
}
