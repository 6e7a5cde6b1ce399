package ru.melrovio.csis.ui.screens.chats;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ChatServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;

/**
 * The chat list from the stand-in server, and the counters ChatService brings to it.
 */
public class ChatsActivityTest extends ChatServerTest {

    private ChatsActivity chats;

    @Before
    public void openTheChatList() {
        // MENU_ITEM_NAME is the title the menu hands over for this screen.
        chats = start(ChatsActivity.class, new Intent(app, ChatsActivity.class).putExtra("MENU_ITEM_NAME", "Чаты"));
        // Every test starts with exactly the server's three chats listed.
        waitWithChat("the server's chats", () -> rows().size() == 3);
    }

    @Test
    public void showsTheServersChatsWithTheirUnreadCounters() {
        // Both organisers' chats are the administrator's; one unread message in each.
        assertEquals(List.of("Администратор", "Администратор", MARIA_NAME), column(R.id.chats_item__name));
        // Maria's counter is hidden, which column reports as "".
        assertEquals(List.of("1", "1", ""), column(R.id.chats_item__counter));
        assertEquals("Конечно, давайте встретимся у стенда ТехноПарка в 15:00.", column(R.id.chats_item__message).get(2));
    }

    @Test
    public void aMessageFromTheOtherPartyShowsInTheListsCounter() {
        // The message reaches the app through the hub while the list is open.
        server.sendChatMessage(MARIA, EVENT_ID, CHAT_WITH_MARIA, "Жду вас у стенда");

        waitWithChat("the message in the list", () -> column(R.id.chats_item__message).contains("Жду вас у стенда"));
        // The chat moves to the top with its counter; the bottom bar marks the chats tab.
        assertEquals(MARIA_NAME, column(R.id.chats_item__name).get(0));
        // One new message, so the counter shows 1.
        assertEquals("1", column(R.id.chats_item__counter).get(0));
        waitWithChat("the chats tab's badge", () -> chats.findViewById(R.id.bottom_nav__chats_badge).getVisibility() == View.VISIBLE);
    }

    /** The text of a view in each row; "" for a hidden one. */
    private List<String> column(int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows()) {
            TextView view = row.findViewById(id);
            // A counter that is not VISIBLE compares as "".
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "");
        }
        return texts;
    }

    /** The list's rows, after a layout pass tall enough for all of them. */
    private List<View> rows() {
        View root = chats.getWindow().getDecorView();
        // 4000 px tall so every chat row fits.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView list = chats.findViewById(R.id.act_chats__list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
