/*
 * Opens an activity's details screen with the extras the program list sends and checks what it
 * shows from the server: title, description, location and speakers. A second test checks that a
 * signed-in asker can delete their own question. The helpers lay the window out at a fixed 1080 by
 * 8000 size before reading a RecyclerView's children, so every row is bound and readable. rowTexts
 * returns an empty list while a list is not shown, which lets waitFor poll until the data arrives.
 * The deletion test clicks the row's button container and confirms the alert. It then waits for
 * the server's question store to drop the text before checking the list.
 */
package ru.melrovio.csis.ui.screens.programDetails;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issues 11 and 13: an activity's details from the stand-in server, and the removal of one's own
 * question from them.
 */
public class ProgramDetailsActivityTest extends AppServerTest {

    /**
     * Signs in as the author of the question on activity 101, so that question counts as the
     * signed-in user's own.
     */
    private static final String MARIA_PHONE = "+79990000002";

    @Before
    public void initialized() {
        app.Initialized = true;
    }

    @Test
    public void showsTheActivitysTitleDescriptionAndSpeakers() {
        enterEvent(EVENT_CODE);
        // Activity ids are the server's; 102 is the one whose details are asserted here.
        ProgramDetailsActivity details = start(ProgramDetailsActivity.class, detailsIntent(102));

        // Only the title is awaited; the other fields are then read directly, so they must be set
        // no later than the title.
        waitFor("the activity", () -> text(details, R.id.sp_name).equals("Пленарная сессия «Технологии и общество»"));
        assertEquals("Дискуссия экспертов о влиянии цифровых технологий на экономику, образование и городскую среду.",
                text(details, R.id.sp_description).trim());
        assertEquals("Конгресс-зал", text(details, R.id.sp_location));
        // Speakers appear with full names, in the server's order.
        assertEquals(List.of("Кузнецова Анна Викторовна", "Соколов Дмитрий Андреевич"),
                rowTexts(details, R.id.sp_speakers, R.id.pli__name));
    }

    @Test
    public void deletingOnesOwnQuestionRemovesItFromTheServerAndTheList() {
        // Signed in before the screen starts, so the questions are loaded for this user.
        signIn(MARIA_PHONE);
        enterEvent(EVENT_CODE);
        String question = "Будет ли запись открытия в приложении?";
        ProgramDetailsActivity details = start(ProgramDetailsActivity.class, detailsIntent(101));
        // The list must hold exactly this one question before the delete, so the empty check at
        // the end means it was removed, not that it was never shown.
        waitFor("her question", () -> rowTexts(details, R.id.rec_questions_answer, R.id.text_question).equals(List.of(question)));

        // The question's swipe panel: its delete button, then yes.
        questionRows(details).get(0).findViewById(R.id.buttons_root).performClick();
        // The confirmation is an AppCompat AlertDialog; the cast would fail on any other dialog
        // type.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server is awaited first and the list is then checked without waiting, so the list
        // must already be updated once the server no longer holds the question.
        waitFor("the question gone from the server", () -> server.questions().stream().noneMatch(q -> q.text.equals(question)));
        assertTrue(rowTexts(details, R.id.rec_questions_answer, R.id.text_question).isEmpty());
    }

    /** ProgramDetailsActivity's start from the program, as navigateToActivityDetails makes it. */
    private Intent detailsIntent(long activityId) {
        Intent intent = new Intent(app, ProgramDetailsActivity.class);
        intent.putExtra("KEY_REFERENCE", String.valueOf(activityId));
        // KEY_REFERENCE_SWITCH is an int extra and SectionID a long, both -1, while the activity
        // id itself is passed as a String.
        intent.putExtra("KEY_REFERENCE_SWITCH", -1);
        intent.putExtra("SectionID", -1L);
        intent.putExtra("STATUS_IS_FAVORITE", false);
        return intent;
    }

    private static String text(ProgramDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Lays the window out before reading, so the question rows exist as children.
     */
    private static List<View> questionRows(ProgramDetailsActivity details) {
        layOut(details.getWindow().getDecorView());
        RecyclerView list = details.findViewById(R.id.rec_questions_answer);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Both lists share this reader: listId picks the RecyclerView and textId the TextView inside
     * each row. A list that is not shown yields an empty result.
     */
    private static List<String> rowTexts(ProgramDetailsActivity details, int listId, int textId) {
        layOut(details.getWindow().getDecorView());
        RecyclerView list = details.findViewById(listId);
        List<String> texts = new ArrayList<>();
        if (!list.isShown()) return texts;
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void layOut(View root) {
        // The 8000 pixel height lets every row of both lists be laid out at once. Measure must run
        // before layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }
}
