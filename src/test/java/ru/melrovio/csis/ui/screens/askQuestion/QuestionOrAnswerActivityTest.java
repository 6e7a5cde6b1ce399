/*
 * Tests asking a question on activity 101 as the signed-in user. The first test types a question
 * and sends it from the toolbar, then checks that the server stored it with the right activity and
 * author, that the screen closed, and that a new details screen lists the question. The second
 * test sends an empty field and expects the enter-your-message dialog, with no question stored and
 * no add request made.
 */
package ru.melrovio.csis.ui.screens.askQuestion;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in user asks a question on an activity.
 */
public class QuestionOrAnswerActivityTest extends AppServerTest {

    /**
     * The user id the server gives to PHONE's sign-in, and the author a stored question must
     * carry.
     */
    private static final String IVAN_ID = "10000000-0000-4000-8000-000000000001";

    @Before
    public void signedInToTheEvent() {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
    }

    @Test
    public void aQuestionIsSentAndReadBackInTheActivitysQuestions() {
        String question = "Будут ли опубликованы слайды выступлений?";
        QuestionOrAnswerActivity ask = startAsking(101);

        ((EditText) ask.findViewById(R.id.act_question_answer_edit)).setText(question);
        send(ask);

        // Matching text, activity and author together shows that the question reached the server
        // whole, not only that some question was added.
        waitFor("the question on the server", () -> server.questions().stream()
                .anyMatch(q -> q.text.equals(question) && q.activityId == 101 && q.userId.equals(IVAN_ID)));
        waitFor("the ask screen closed", ask::isFinishing);

        // A new details screen loads its questions from the server, so finding the text there
        // shows the question came back round.
        ProgramDetailsActivity details = start(ProgramDetailsActivity.class, detailsIntent(101));
        waitFor("the question in the activity's questions", () -> questionTexts(details).contains(question));
    }

    @Test
    public void anEmptyQuestionShowsTheEnterYourMessageDialogAndSendsNothing() {
        QuestionOrAnswerActivity ask = startAsking(101);
        // The count is taken after the screen is ready and before the send, so only the send could
        // change it.
        int questionsBefore = server.questions().size();

        send(ask);

        // ShadowDialog holds the last dialog shown; its message view holds the text the app set.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertEquals(ask.getString(R.string.enter_your_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(questionsBefore, server.questions().size());
        // Checking the request log as well catches an add request that the server received but did
        // not store.
        assertTrue(server.requestLog().stream().noneMatch(line -> line.contains("/Questions/Add/")));
    }

    /** The ask screen as ProgramDetailsActivity starts it, once the presenter has the event. */
    private QuestionOrAnswerActivity startAsking(long activityId) {
        Intent intent = new Intent(app, QuestionOrAnswerActivity.class);
        intent.putExtra("MESSAGE_TYPE", 0L);
        intent.putExtra("GUID_ACTIVITY", activityId);
        QuestionOrAnswerActivity ask = start(QuestionOrAnswerActivity.class, intent);
        // getIsCacheData stays null until the event has loaded; waiting here keeps both tests from
        // pressing send before that.
        waitFor("the event", () -> ask.getIsCacheData() != null);
        return ask;
    }

    private static void send(QuestionOrAnswerActivity ask) {
        Toolbar toolbar = ask.findViewById(R.id.act_question_answer_toolbar);
        // performIdentifierAction runs the send item the way a tap would, and returns false when
        // no item with that id is handled, which fails the test.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.send_menu_item, 0));
    }

    private Intent detailsIntent(long activityId) {
        Intent intent = new Intent(app, ProgramDetailsActivity.class);
        intent.putExtra("KEY_REFERENCE", String.valueOf(activityId));
        intent.putExtra("KEY_REFERENCE_SWITCH", -1);
        intent.putExtra("SectionID", -1L);
        intent.putExtra("STATUS_IS_FAVORITE", false);
        return intent;
    }

    private static List<String> questionTexts(ProgramDetailsActivity details) {
        View root = details.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1080 by 8000 pixels makes the RecyclerView
        // bind rows as children, so getChildCount counts them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        RecyclerView list = details.findViewById(R.id.rec_questions_answer);
        List<String> texts = new ArrayList<>();
        // A hidden list gives no texts, so waitFor keeps polling until the questions are shown.
        if (!list.isShown()) return texts;
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.text_question)).getText().toString());
        }
        return texts;
    }
}
