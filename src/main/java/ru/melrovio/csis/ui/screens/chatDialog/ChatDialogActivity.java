/*
 * Keeps the conversation on screen in step with ChatService, which is started through intents and
 * answers with local broadcasts. Outgoing text is added to the adapter at once with a random guid
 * and then sent. Three receivers, registered in onCreate and removed in onDestroy, take incoming
 * messages, status changes of outgoing messages, and the id of a newly created chat. The receivers
 * for messages and statuses drop broadcasts for any other chat. After each change the adapter's
 * items are saved to the presenter's cache under the chat id.
 */
package ru.melrovio.csis.ui.screens.chatDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.chatDialog.ChatDialogAdapter;
import ru.melrovio.csis.ui.controls.comment.CommentLayout;
import ru.melrovio.csis.ui.controls.comment.SendClicked;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.chat.ChatService;
import ru.melrovio.sharedlibrary.services.chat.models.requests.ChatMessageData;
import ru.melrovio.sharedlibrary.services.chat.models.requests.ChatMessageOpData;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatDialogDto;
import ru.melrovio.sharedlibrary.ui.screen.ChatDialog.ChatDialogView;
import ru.melrovio.sharedlibrary.ui.screen.Chats.ChatsView;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

/**
 * One chat: the peer's name and avatar in the toolbar, the messages, and the bar to write. What
 * is written goes through ChatService; its statuses and the peer's messages come back as the
 * ChatDialogView broadcasts. A chat that does not exist yet (chat id -1) is created with the
 * first message. While the dialog is in front, KEY_ACTIVE_DIALOG holds its chat id, and
 * KEY_DIALOG_LIST_PUSH lists the chats whose dialogs are open, so their pushes are not shown.
 */
public class ChatDialogActivity extends BaseDataStateActivity<ChatDialogPresenter> implements ChatDialogView, SendClicked {

    @BindView(R.id.chat_dialog_toolbar)
    Toolbar toolbar;
    @BindView(R.id.chat_dialog_swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.message_fail)
    TextView messageFail;
    @BindView(R.id.message_text_no_content)
    TextView noContentMessage;
    @BindView(R.id.chat_dialog_list)
    RecyclerView chatDialogRecycler;
    @BindView(R.id.comment_layout)
    CommentLayout commentLayout;
    @BindView(R.id.dialog_header)
    LinearLayout dialogToolbar;
    @BindView(R.id.dialog_avatar_image)
    CircleImageView avatar;
    @BindView(R.id.dialog_username)
    TextView userName;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Supplies the event id and the current user stamped on each outgoing message.
     */
    @Inject
    AuthorizationService authService;
    @Inject
    PreferenceDB preferenceDB;

    private ChatDialogAdapter adapter;
    /**
     * -1 means no chat yet. Starting from -1 lets the first setDialogId in onCreate register an
     * existing chat as open.
     */
    private int dialogId = -1;
    /**
     * Follows onResume and onPause, so setDialogId marks a chat active only while the screen is in
     * front.
     */
    private boolean resumed;
    // сообщения нового чата, которые ждут его создания
    private List<ChatMessageData> waitingForChat = new ArrayList<>();

    private final BroadcastReceiver messagesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(ChatsView.PARAM_TASK, 0) != TASK) {
                return;
            }
            ChatDialogDto chat = (ChatDialogDto) intent.getSerializableExtra(ChatsView.PARAM_RESULT);
            // The null check comes first, so the comparison with the presenter's chat id never
            // meets a null id.
            if (chat.id == null || chat.id != getPresenter().getChatId()) {
                return;
            }
            // The message is converted to a domain item and appended, then ChatService is told it
            // was read, using the chat's last message id, while the dialog shows it.
            adapter.addIncomingMessage(new ApiToDomainModelConverter().mapChatDialogDtoToChats(chat));
            scrollToLastMessage();
            ChatService.readMessage(ChatDialogActivity.this, chat.id, chat.lastMessage.id);
            saveMessages();
        }
    };

    private final BroadcastReceiver statusesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(ChatsView.PARAM_TASK, 0) != TASK) {
                return;
            }
            ChatMessageData data = (ChatMessageData) intent.getSerializableExtra(ChatsView.PARAM_RESULT);
            // Status broadcasts for other chats are skipped.
            if (data.chatId != getPresenter().getChatId()) {
                return;
            }
            // Passes the status code through to the adapter, with 0 when the extra is missing. The
            // code 2 is also what this class sets below on queued messages whose chat could not be
            // created.
            adapter.switchStatusOutgoingMessage(data, intent.getIntExtra(ChatsView.PARAM_STATUS, 0));
            saveMessages();
        }
    };

    private final BroadcastReceiver chatCreatingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An empty queue means no chat was requested from this screen, so the creation result
            // is ignored.
            if (intent.getIntExtra(ChatsView.PARAM_TASK, 0) != TASK || waitingForChat.isEmpty()) {
                return;
            }
            int chatId = intent.getIntExtra(ChatsView.PARAM_RESULT, ERROR_CREATING_CHAT);
            // On failure every queued message gets status 2 in the adapter, and the queue is
            // emptied so the next send asks for a new chat. The user then sees a snackbar.
            if (chatId == ERROR_CREATING_CHAT) {
                for (ChatMessageData data : waitingForChat) {
                    adapter.switchStatusOutgoingMessage(data, 2);
                }
                waitingForChat.clear();
                showAlert(R.string.chat_dialog_create_error);
                return;
            }
            // The presenter and the open-dialog list take the new id before the queued messages
            // are sent, so the status broadcasts for those messages pass the chat id check in
            // statusesReceiver.
            getPresenter().setChatId(chatId);
            setDialogId(chatId);
            for (ChatMessageData data : waitingForChat) {
                // Queued messages were built with chat id -1, so each one gets the real id before
                // it is sent.
                data.chatId = chatId;
                ChatService.sendMessage(ChatDialogActivity.this, data);
            }
            waitingForChat.clear();
        }
    };

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_dialog);
        ButterKnife.bind(this);
        enableKeyboardHidding();

        setSupportActionBar(toolbar);
        // The title is empty because the header view shows the peer's name and avatar instead.
        setTitle("");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        dialogToolbar.setOnClickListener(v -> getPresenter().onParticipantTap());

        adapter = new ChatDialogAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation next to the input bar, with the newest
        // messages at the bottom.
        layoutManager.setStackFromEnd(true);
        chatDialogRecycler.setLayoutManager(layoutManager);
        chatDialogRecycler.setAdapter(adapter);

        commentLayout.configurationLayout(this);
        commentLayout.setEditTextHint(getString(R.string.enter_your_message));
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().updateData());

        // Registers an existing chat as open. A new chat (-1) is registered later, when
        // chatCreatingReceiver calls setDialogId.
        setDialogId(getPresenter().getChatId());

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(messagesReceiver, new IntentFilter(BROADCAST_ACTION));
        broadcastManager.registerReceiver(statusesReceiver, new IntentFilter(BROADCAST_ACTION_STATUSES));
        broadcastManager.registerReceiver(chatCreatingReceiver, new IntentFilter(BROADCAST_ACTION_CHAT_CREATING));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        setActiveDialog();
    }

    @Override
    protected void onPause() {
        resumed = false;
        // 0 clears the active chat while the screen is hidden. The chat stays in the open list
        // until onDestroy.
        preferenceDB.putInt("KEY_ACTIVE_DIALOG", 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(messagesReceiver);
        broadcastManager.unregisterReceiver(statusesReceiver);
        broadcastManager.unregisterReceiver(chatCreatingReceiver);
        // dialogId is removed rather than the presenter's id, because dialogId is the one
        // setDialogId added.
        removeFromOpenDialogs(dialogId);
        super.onDestroy();
    }

    @Override
    public void setData(UserDetailsDto userDetails) {
        userName.setText(userDetails.name);
        if (userDetails.isAdmin) {
            avatar.setImageResource(R.drawable.logo);
        } else {
            getImageLoader().loadThumbImageParticipant(userDetails.photoId, avatar, R.drawable.default_person_avatar);
        }
    }

    @Override
    public void setDialogId(int dialogId) {
        // Only a change of id edits the list, and the old id is removed first, so each screen
        // keeps at most one entry and -1 is never added. Example: going from -1 to 57 tries to
        // remove -1 and then adds 57.
        if (this.dialogId != dialogId) {
            removeFromOpenDialogs(this.dialogId);
            this.dialogId = dialogId;
            if (dialogId != -1) {
                // The whole list is read and written back, and duplicates are kept.
                // removeFromOpenDialogs takes out one entry, so two open screens of the same chat
                // keep it listed until both close.
                List<Integer> openDialogs = preferenceDB.getListInt("KEY_DIALOG_LIST_PUSH");
                openDialogs.add(dialogId);
                preferenceDB.putListInt("KEY_DIALOG_LIST_PUSH", openDialogs);
            }
        }
        // While paused, the active id stays cleared; onResume sets it from the new dialogId.
        if (resumed) {
            setActiveDialog();
        }
    }

    @Override
    public int getMessagesCount() {
        return adapter.getItemCount();
    }

    @Override
    public void setDialogMessages(List<ChatDialogItem> dialogItems) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.updateData(dialogItems);
        scrollToLastMessage();
        // the messages on screen are read
        for (int i = dialogItems.size() - 1; i >= 0; i--) {
            ChatDialogItem item = dialogItems.get(i);
            if (item.getIncoming() != null && item.getIncoming() && item.getId() != null && getPresenter().getChatId() > 0) {
                ChatService.readMessage(this, getPresenter().getChatId(), item.getId());
                break;
            }
        }
    }

    @Override
    public void setActiveDialog() {
        preferenceDB.putInt("KEY_ACTIVE_DIALOG", dialogId);
    }

    @Override
    public void showAlert(int message) {
        Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void sendComment(String commentText) {
        // A random guid is made for each new message, while resendMessage sends again with the
        // item's stored guid.
        ChatMessageData data = new ChatMessageData(UUID.randomUUID().toString(), (int) authService.getEventId(),
                getPresenter().getChatId(), new ChatMessageOpData(commentText));
        // The message is shown at once, before it is sent; later status broadcasts change this
        // row.
        adapter.addOutgoingMessage(data, authService.getCurrentUser());
        scrollToLastMessage();
        commentLayout.clearEditText();
        commentLayout.setClickableState();
        hideNoContentMessage();

        if (getPresenter().getChatId() == -1) {
            // the first message of a new chat waits until the chat is created
            if (waitingForChat.isEmpty()) {
                // Only an empty queue starts a creation, so several messages typed before the
                // answer create one chat and are all sent when its id arrives.
                ChatService.createChat(this, getPresenter().userDto.id);
            }
            waitingForChat.add(data);
        } else {
            ChatService.sendMessage(this, data);
        }
    }

    /**
     * A message that failed is tapped to send it again (ChatDialogAdapter).
     */
    public void resendMessage(ChatDialogItem item) {
        // Keeps the item's guid and text and takes the presenter's current chat id.
        ChatService.sendMessage(this, new ChatMessageData(item.getGuid(), (int) authService.getEventId(),
                getPresenter().getChatId(), new ChatMessageOpData(item.getText())));
    }

    private void saveMessages() {
        // The whole adapter list is cached under the chat id as text, e.g. "57"; a chat still at
        // -1 is stored under "-1".
        getPresenter().saveToCache(adapter.getItems(), String.valueOf(getPresenter().getChatId()));
    }

    private void scrollToLastMessage() {
        // Skipped on an empty list, where position -1 would be invalid.
        if (adapter.getItemCount() > 0) {
            chatDialogRecycler.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void removeFromOpenDialogs(int dialogId) {
        List<Integer> openDialogs = preferenceDB.getListInt("KEY_DIALOG_LIST_PUSH");
        // Integer.valueOf makes remove work by value, since a plain int would remove by index. The
        // list is written back only when an entry was removed.
        if (openDialogs.remove(Integer.valueOf(dialogId))) {
            preferenceDB.putListInt("KEY_DIALOG_LIST_PUSH", openDialogs);
        }
    }

    private void hideNoContentMessage() {
        noContentMessage.setVisibility(View.GONE);
    }

    @Override
    public void setLoading() {
        super.setLoading();
        messageFail.setVisibility(View.GONE);
        // The spinner shows only over an empty list, so a pull-to-refresh over existing messages
        // keeps them in view.
        if (adapter.getItemCount() == 0) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setError(int errorMessage) {
        super.setError(errorMessage);
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // a failed refresh leaves the messages already shown
        if (adapter.getItemCount() == 0) {
            messageFail.setText(errorMessage);
            messageFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNoData() {
        super.setNoData();
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        messageFail.setVisibility(View.GONE);
        // The empty-chat text shows only if nothing is on screen, including messages just sent.
        if (adapter.getItemCount() == 0) noContentMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDataState() {
        super.hideDataState();
        progressBar.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        hideNoContentMessage();
    }
}
