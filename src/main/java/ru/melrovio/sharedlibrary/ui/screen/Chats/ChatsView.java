/*
 * Contract for the chat list screen: a counters broadcast action, task code 1002 with the same
 * extra key strings as BottomNavBar, and calls to set full or filtered chat lists and to show or
 * hide the progress, empty and failure messages.
 */
package ru.melrovio.sharedlibrary.ui.screen.Chats;

import java.util.List;

import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface ChatsView extends BaseDataStateView {

    public static final String BROADCAST_ACTION = "ru.melrovio.sharedlibrary.services.chat.ChatsActivity.Counters";

    int TASK = 1002;
    public static final String PARAM_TASK = "Task";
    public static final String PARAM_STATUS = "Status";
    public static final String PARAM_RESULT = "Result";

    void setFilteredChats(List<Chats> chats);

    void setNoContentMessage();

    void hideNoContentMessage();

    void hideProgressBar();

    void showProgressBar();

    void showMessageFail();

    void hideMessageFail();

    void updateChatsCache();

    void setChats(List<Chats> chatsWithCounters);

    String getNameParticipant();
}
