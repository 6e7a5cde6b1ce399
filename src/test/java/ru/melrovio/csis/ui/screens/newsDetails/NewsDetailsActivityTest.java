/*
 * Opens news 301 as the signed-in user and checks its title and body, posting a comment, the send
 * button's state, and deleting or keeping one's own comment through the confirmation dialog. setUp
 * waits for both seeded comments, so every test starts with the comment list loaded. Comment texts
 * are read from the RecyclerView's rows after a forced layout. The server side is checked through
 * its comment store and request log.
 */
package ru.melrovio.csis.ui.screens.newsDetails;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A news item's details and its comments against the stand-in server, signed in as the
 * seed user +79990000001.
 */
public class NewsDetailsActivityTest extends AppServerTest {
    /**
     * The numeric id opens the screen; the server stores comments against the guid below, which
     * the post test matches on.
     */
    private static final long NEWS_ID = 301;
    private static final String NEWS_GUID = "00000000-0000-4000-8000-000000000301";
    /** The seed user's own comment on news 301. */
    private static final String OWN_COMMENT = "Регистрация заняла пару минут, спасибо.";
    /**
     * Written by another user, so it must survive the deletion of the own comment.
     */
    private static final String OTHERS_COMMENT = "Уже зарегистрировалась, жду форум!";

    private NewsDetailsActivity details;

    @Before
    public void newsItemOpened() {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        Intent intent = new Intent(app, NewsDetailsActivity.class);
        intent.putExtra("IdParam", NEWS_ID);
        details = start(NewsDetailsActivity.class, intent);
        // Both comments must be present before any test runs, showing the list has loaded from the
        // server.
        waitFor("the comments", () -> comments().containsAll(List.of(OWN_COMMENT, OTHERS_COMMENT)));
    }

    @Test
    public void showsTheNewsTitleAndText() {
        assertEquals("Открыта регистрация на форум", details.getTitle().toString());
        assertEquals("Регистрация участников открыта до 10 июня. Количество мест ограничено.",
                ((TextView) details.findViewById(R.id.active_news__text_body)).getText().toString().trim());
    }

    @Test
    public void aPostedCommentIsSentAndReadBackIntoTheList() {
        String text = "Будет ли трансляция открытия?";
        commentField().setText(text);
        sendButton().performClick();

        // A comment counts as sent once the server holds one with this news item's guid as
        // reference and the same text.
        waitFor("the comment on the server", () -> server.comments().stream()
                .anyMatch(c -> c.reference().equals(NEWS_GUID) && c.text().equals(text)));
        waitFor("the comment in the list", () -> comments().contains(text));
        // After a successful send the input field is cleared.
        assertEquals("", commentField().getText().toString());
    }

    @Test
    public void theSendButtonStaysDisabledWhileTheFieldIsEmpty() {
        // Clickability follows the field: off while it is empty, on with text, off again when
        // cleared.
        assertFalse(sendButton().isClickable());

        commentField().setText("Вопрос");
        assertTrue(sendButton().isClickable());
        commentField().setText("");
        assertFalse(sendButton().isClickable());

        int requestsBefore = server.requestLog().size();
        // Unlike performClick, tap goes through touch dispatch, which a non-clickable view
        // ignores, so no comment-add request may follow it.
        tap(sendButton());
        waitFor("the tap handled", () -> true);
        assertTrue(server.requestLog().subList(requestsBefore, server.requestLog().size()).stream()
                .noneMatch(line -> line.contains("/Comments/Add/")));
    }

    @Test
    public void deletingOnesOwnCommentRemovesIt() {
        // The buttons_root view in the own comment's row opens the removal confirmation.
        commentRow(OWN_COMMENT).findViewById(R.id.buttons_root).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the comment removed on the server", () -> server.comments().stream()
                .noneMatch(c -> c.text().equals(OWN_COMMENT)));
        waitFor("the comment gone from the list", () -> !comments().contains(OWN_COMMENT));
        // Only the own comment goes; the other user's comment stays in the list.
        assertTrue(comments().contains(OTHERS_COMMENT));
    }

    @Test
    public void cancellingTheRemovalKeepsOnesComment() {
        commentRow(OWN_COMMENT).findViewById(R.id.buttons_root).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The negative button only dismisses the dialog, so the comment must stay both in the list
        // and on the server.
        waitFor("the dialog closed", () -> !dialog.isShowing());
        assertTrue(comments().contains(OWN_COMMENT));
        assertTrue(server.comments().stream().anyMatch(c -> c.text().equals(OWN_COMMENT)));
    }

    private EditText commentField() {
        return details.findViewById(R.id.text_comment);
    }

    private View sendButton() {
        return details.findViewById(R.id.button_send_comment);
    }

    /** A finger's tap, which a view that is not clickable ignores. */
    private static void tap(View view) {
        // Down and up share one down time and land 50 ms apart at point 1,1 inside the view, which
        // a clickable view treats as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Returns the first row whose comment text matches exactly, or fails with the texts actually
     * shown.
     */
    private View commentRow(String text) {
        for (View row : commentRows()) {
            if (text.equals(((TextView) row.findViewById(R.id.act_comment__text)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no comment " + text + " in " + comments());
    }

    private List<String> comments() {
        List<String> texts = new ArrayList<>();
        for (View row : commentRows()) {
            texts.add(((TextView) row.findViewById(R.id.act_comment__text)).getText().toString());
        }
        return texts;
    }

    /** The comment rows, after a layout pass tall enough for all of them. */
    private List<View> commentRows() {
        // The same exact 1080 by 6000 layout as the news list, so every comment row is bound as a
        // child before it is read.
        View root = details.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecyclerView list = details.findViewById(R.id.activity_news_details__comments);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
