/*
 * Opens a chat dialog either by tapping a row in ChatsActivity or directly with a participant as
 * its navigation parameter, then checks messaging both ways against the server. A sent message
 * must reach the server under IVAN's id, clear the field and show in the last row with its status
 * image gone. A message the server sends as MARIA must reach the adapter as incoming. Every wait
 * goes through waitWithChat from ChatServerTest. Rows are RecyclerView children after a tall
 * layout and items come straight from the adapter. Taps are raw touch events, so a button that is
 * not clickable really drops them.
 */
package ru.melrovio.csis.ui.screens.chatDialog;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ChatServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsPresenter;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A chat dialog opened from the chat list, writing through ChatService to the stand-in's
 * chat hub and hearing the other party.
 */
public class ChatDialogActivityTest extends ChatServerTest {

    /**
     * The two messages the chat with MARIA already holds on the server, in this order.
     */
    private static final String FIRST = "Иван Сергеевич, добрый день! Можно после доклада обсудить пилотный проект?";
    private static final String SECOND = "Конечно, давайте встретимся у стенда ТехноПарка в 15:00.";

    /**
     * Set by openTheChatWithMaria or by the new-chat test; it must be set before commentField,
     * sendButton or items are used.
     */
    private ChatDialogActivity dialog;

    private void openTheChatWithMaria() {
        ChatsActivity chats = start(ChatsActivity.class, new Intent(app, ChatsActivity.class));
        // All three chats must be there before the third row, MARIA's chat, is tapped;
        // ChatsActivityTest checks that she is last.
        waitWithChat("the chat list", () -> rows(chats, R.id.act_chats__list).size() == 3);
        rows(chats, R.id.act_chats__list).get(2).performClick();

        // The tap only queues an intent; Robolectric does not launch it, so the dialog is started
        // from it here.
        dialog = start(ChatDialogActivity.class, nextStarted(chats));
        // equals, not contains: the dialog must hold exactly these two messages in order before
        // any test acts.
        waitWithChat("the chat's messages", () -> texts().equals(List.of(FIRST, SECOND)));
        assertEquals(MARIA_NAME, ((TextView) dialog.findViewById(R.id.dialog_username)).getText().toString());
    }

    @Test
    public void aWrittenMessageReachesTheHubAndShowsAsSent() {
        openTheChatWithMaria();
        String text = "Договорились, до встречи!";
        commentField().setText(text);
        // tap rather than performClick, so the button's clickable state decides whether the send
        // happens.
        tap(sendButton());

        waitWithChat("the message on the hub", () -> server.chatMessages(EVENT_ID, CHAT_WITH_MARIA).stream()
                .anyMatch(m -> m.text().equals(text) && m.userId().equals(IVAN)));
        waitWithChat("the message shown as sent", () -> {
            List<View> rows = rows(dialog, R.id.chat_dialog_list);
            // The last laid-out row must carry the text with imageStatus GONE, which the test
            // treats as sent.
            View last = rows.get(rows.size() - 1);
            return text.equals(((TextView) last.findViewById(R.id.content)).getText().toString())
                    && last.findViewById(R.id.imageStatus).getVisibility() == View.GONE;
        });
        // The field is emptied after a send.
        assertEquals("", commentField().getText().toString());
        // Nothing is left to send again.
        assertTrue(new PreferenceDB(app).getListChatDialogItems("chat_ns_" + CHAT_WITH_MARIA + "event_id_" + EVENT_ID).isEmpty());
    }

    @Test
    public void aMessageFromTheOtherPartyAppearsInTheOpenDialog() {
        openTheChatWithMaria();
        // The server pushes a message from MARIA while the dialog is open.
        server.sendChatMessage(MARIA, EVENT_ID, CHAT_WITH_MARIA, "Да, буду у стенда");

        waitWithChat("the message in the dialog", () -> texts().contains("Да, буду у стенда"));
        // items() copies the adapter's list on each call; the last entry must be the new message,
        // marked incoming.
        ChatDialogItem last = items().get(items().size() - 1);
        assertTrue(last.getIncoming());
        assertEquals("Да, буду у стенда", last.getText());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        openTheChatWithMaria();
        // With the field empty the button is not clickable, so the touch events from tap() below
        // should be dropped.
        assertFalse(sendButton().isClickable());

        tap(sendButton());
        // The always-true condition lets work the tap may have queued run through waitWithChat
        // before the counts are checked.
        waitWithChat("the tap handled", () -> true);

        assertEquals(List.of(FIRST, SECOND), texts());
        // Still only the chat's two earlier messages on the server.
        assertEquals(2, server.chatMessages(EVENT_ID, CHAT_WITH_MARIA).size());
    }

    @Test
    public void theFirstMessageToAParticipantCreatesTheChat() throws Exception {
        // A participant Ivan has no chat with yet, opened as the participant's "send message" does.
        HttpURLConnection register = (HttpURLConnection) new URL(server.baseUrl() + "accounts?authPhone=79990000003").openConnection();
        // Registers the account directly over HTTP; the 200 answer makes sure it exists before
        // userByPhone looks it up.
        register.setRequestMethod("POST");
        assertEquals(200, register.getResponseCode());
        // Only id and name are set, which is all this test hands to createNavParam.
        UserDetailsDto peer = new UserDetailsDto();
        peer.id = server.userByPhone("+79990000003").id;
        peer.name = "Новый участник";
        dialog = start(ChatDialogActivity.class, new Intent(app, ChatDialogActivity.class).putExtras(ChatsPresenter.createNavParam(peer)));
        // The no-content message is visible while the dialog has no messages for this peer.
        waitWithChat("the empty dialog", () -> dialog.findViewById(R.id.message_text_no_content).getVisibility() == View.VISIBLE);

        commentField().setText("Здравствуйте!");
        tap(sendButton());

        // The presenter's chat id goes above zero once the first send has created the chat; that
        // id is then used to read the chat on the server.
        waitWithChat("the chat created", () -> dialog.getPresenter().getChatId() > 0);
        long chatId = dialog.getPresenter().getChatId();
        waitWithChat("the message in the new chat", () -> server.chatMessages(EVENT_ID, chatId).stream()
                .anyMatch(m -> m.text().equals("Здравствуйте!") && m.userId().equals(IVAN)));
        // Status 0 on the only item means it is shown as sent.
        waitWithChat("the message shown as sent", () -> items().get(0).getStatus() == 0);
    }

    private EditText commentField() {
        return dialog.findViewById(R.id.text_comment);
    }

    private View sendButton() {
        return dialog.findViewById(R.id.button_send_comment);
    }

    /** A finger's tap, which a view that is not clickable ignores. */
    private static void tap(View view) {
        // Down and up at (1,1), the up 50 ms after the down, both stamped with the current uptime;
        // the view's own touch handling turns them into a click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private List<ChatDialogItem> items() {
        // Reads the chatDialogRecycler field directly and copies the adapter's items as they are
        // at this moment.
        return new ArrayList<>(((ru.melrovio.csis.ui.adapters.chatDialog.ChatDialogAdapter) dialog.chatDialogRecycler.getAdapter()).getItems());
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (ChatDialogItem item : items()) {
            texts.add(item.getText());
        }
        return texts;
    }

    /** A list's rows, after a layout pass tall enough for all of them. */
    private static List<View> rows(android.app.Activity activity, int listId) {
        View root = activity.getWindow().getDecorView();
        // 6000 pixels rather than a screen's height, so every message row is laid out and counted
        // as a child.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecyclerView list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
