/*
 * Contract for a chat dialog screen with data-state handling: broadcast action names, task code
 * 1003 and a -1 error code for chat creation, plus calls to set user details, the dialog id and
 * messages.
 */
package ru.melrovio.sharedlibrary.ui.screen.ChatDialog;

import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface ChatDialogView extends BaseDataStateView {

    public static final String BROADCAST_ACTION = "ru.melrovio.sharedlibrary.services.chat.ChatDialogActivity.Evenys";
    public static final String BROADCAST_ACTION_STATUSES = "ru.melrovio.sharedlibrary.services.chat.ChatDialogActivity.Statuses";
    public static final String BROADCAST_ACTION_CHAT_CREATING = "ru.melrovio.sharedlibrary.services.chat.ChatDialogActivity.ChatCreating";

    /**
     * Each screen has its own task code: 1001 for the nav bar, 1002 for the chat list and 1003
     * here.
     */
    int TASK = 1003;
    int ERROR_CREATING_CHAT = -1;

    void setData(UserDetailsDto userDetails);

    void setDialogId(int dialogId);

    int getMessagesCount();

    void setDialogMessages(List<ChatDialogItem> dialogItems);

    void setActiveDialog();

    void showAlert(int message);
}
