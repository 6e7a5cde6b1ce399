package ru.melrovio.csis.ui.screens.participants;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way into a group's participants the app itself takes: the groups screen (which fills the
 * participants cache from the server), a tap on the group, and the screen that tap starts.
 */
public abstract class ParticipantsServerTest extends AppServerTest {

    /** @param dialogParams 111 as the chat list's "new chat" passes it, or null as the main menu. */
    protected ParticipantsActivity openGroup(String group, Integer dialogParams) {
        Intent intent = new Intent(app, ParticipantGroupsActivity.class).putExtra("MENU_ITEM_NAME", "Участники");
        // The extra is absent unless a value is given; its absence is the main-menu mode.
        if (dialogParams != null) intent.putExtra("DIALOG_PARAMS", dialogParams);
        ParticipantGroupsActivity groups = start(ParticipantGroupsActivity.class, intent);
        // The wait is for exactly three groups, so this path only works in an event with three of
        // them.
        waitFor("the server's groups", () -> ParticipantGroupsActivityTest.rows(groups).size() == 3);

        View row = null;
        for (View r : ParticipantGroupsActivityTest.rows(groups)) {
            // There is no break, so if two rows share the title, the last one wins.
            if (((TextView) r.findViewById(R.id.plhTitle)).getText().toString().equals(group)) row = r;
        }
        // The check comes before the tap, so a missing group fails with its name rather than with
        // a null pointer.
        assertNotNull("no group " + group, row);
        // The screen ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.performClick();
        Intent started = nextStarted(groups);
        assertEquals(ParticipantsActivity.class.getName(), started.getComponent().getClassName());

        ParticipantsActivity participants = start(ParticipantsActivity.class, started);
        // Groups differ in size, so the wait is for any rows at all rather than for a count.
        waitFor("the group's participants", () -> !names(participants).isEmpty());
        return participants;
    }

    /** The names in the participant list, as the rows show them. */
    protected static List<String> names(ParticipantsActivity participants) {
        List<String> names = new ArrayList<>();
        for (View row : rows(participants)) {
            names.add(((TextView) row.findViewById(R.id.pli__name)).getText().toString());
        }
        return names;
    }

    protected static View row(ParticipantsActivity participants, String name) {
        for (View row : rows(participants)) {
            if (((TextView) row.findViewById(R.id.pli__name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no participant " + name + " in " + names(participants));
    }

    private static List<View> rows(ParticipantsActivity participants) {
        View root = participants.getWindow().getDecorView();
        // A height of 4000 fits every row of the largest group.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView list = participants.findViewById(R.id.part_list__participants);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
