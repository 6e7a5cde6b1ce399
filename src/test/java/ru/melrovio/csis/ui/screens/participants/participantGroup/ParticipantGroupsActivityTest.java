/*
 * Starts the participant groups screen as the main menu does and checks both outcomes. With
 * several groups it lists them by title. With a single group it finishes itself and starts the
 * participants screen for that group instead. rows forces a measure and layout of the whole window
 * so the RecyclerView attaches its children, and titles reads each row's title from those
 * children.
 */
package ru.melrovio.csis.ui.screens.participants.participantGroup;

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
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;

import static org.junit.Assert.assertEquals;

/**
 * The event's participant groups from the stand-in server.
 */
public class ParticipantGroupsActivityTest extends AppServerTest {

    @Before
    public void initialized() {
        // Only this flag is set here, because each test enters its own event.
        app.Initialized = true;
    }

    @Test
    public void showsTheServersGroups() {
        enterEvent(EVENT_CODE);
        // The menu name passed in the intent becomes the screen title, which is checked below.
        ParticipantGroupsActivity groups = start(ParticipantGroupsActivity.class, menuIntent());

        // Waits on the count alone, then compares the full list, so a wrong order fails with every
        // title shown in the message.
        waitFor("the server's groups", () -> titles(groups).size() == 3);
        assertEquals(List.of("Спикеры", "Участники", "Спонсоры"), titles(groups));
        assertEquals("Участники", groups.getTitle().toString());
    }

    @Test
    public void aSingleGroupOpensInItsPlace() {
        // The second event has one group.
        enterEvent("EXPO2026");
        ParticipantGroupsActivity groups = start(ParticipantGroupsActivity.class, menuIntent());

        // isFinishing turning true marks the redirect, and the started intent is read only after
        // it.
        waitFor("the group screen opened", groups::isFinishing);
        Intent started = nextStarted(groups);
        assertEquals(ParticipantsActivity.class.getName(), started.getComponent().getClassName());
        // The group is passed under GroupIdParam as its name string.
        assertEquals("Спикеры", started.getStringExtra("GroupIdParam"));
    }

    /** As the main menu's "Участники" item (menu item 2) starts the screen. */
    private Intent menuIntent() {
        return new Intent(app, ParticipantGroupsActivity.class).putExtra("MENU_ITEM_NAME", "Участники");
    }

    /**
     * Reads the title view of each laid-out row in child order, which matches the list order only
     * while every row fits on screen.
     */
    static List<String> titles(ParticipantGroupsActivity groups) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(groups)) {
            titles.add(((TextView) row.findViewById(R.id.plhTitle)).getText().toString());
        }
        return titles;
    }

    /** The list's rows, after a layout pass tall enough for all of them. */
    public static List<View> rows(ParticipantGroupsActivity groups) {
        // An exact 1080 by 4000 pixel measure followed by a layout gives the RecyclerView room to
        // bind every row. Without the layout pass it has no children to read, and with a shorter
        // height, rows past the bottom would be missing.
        View root = groups.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView list = groups.findViewById(R.id.act_part_group_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
