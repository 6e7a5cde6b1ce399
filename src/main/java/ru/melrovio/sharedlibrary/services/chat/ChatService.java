package ru.melrovio.sharedlibrary.services.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.chat.models.requests.ChatCreate;
import ru.melrovio.sharedlibrary.services.chat.models.requests.ChatMessageData;
import ru.melrovio.sharedlibrary.services.chat.models.requests.ChatReadingMessageData;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatCounterDto;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatDialogDto;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatDto;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.ui.controls.bottom_navbar.BottomNavBar;
import ru.melrovio.sharedlibrary.ui.screen.ChatDialog.ChatDialogView;
import ru.melrovio.sharedlibrary.ui.screen.Chats.ChatsView;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * Holds the connection to the chat hub (SignalR at AppSettingsService.getChatServerUrl()) while a
 * user is signed in: AuthorizationServiceImpl starts it on sign-in and stops it on sign-out.
 *
 * The chat screens hand it what they write through startService (sendMessage, createChat,
 * readMessage); a command waits for the connection. What the hub answers or sends comes back as
 * the broadcasts that ChatDialogView, ChatsView and BottomNavBar declare, in the app's
 * LocalBroadcastManager, with the extras "Task", "Status" and "Result".
 *
 * Hub methods called: SendMessage(ChatMessageData) → ChatDialogDto, CreateChat(ChatCreate) →
 * ChatDto, ReadMessage(ChatReadingMessageData), GetUnreadCount(eventId) → ChatCounterDto. Hub
 * methods heard: ReceiveMessage(ChatDialogDto), ReceiveCounter(ChatCounterDto).
 *
 * A message stays under "chat_ns_{chatId}event_id_{eventId}" in PreferenceDB from the moment it is
 * handed over until the hub confirms it (status 1 sending, 2 failed); ChatDialogPresenter shows
 * those the server list does not have yet.
 */
public class ChatService extends Service {
    private static final String TAG = ChatService.class.getName();

    /**
     * Extra keys for the commands. Send carries its data under ChatsView.PARAM_RESULT instead of a
     * key of its own.
     */
    private static final String PARAM_COMMAND = "Command";
    private static final String PARAM_PEER_ID = "PeerId";
    private static final String PARAM_CHAT_ID = "ChatId";
    private static final String PARAM_MESSAGE_ID = "MessageId";
    /**
     * The codes start at 1, so 0, the value read when the extra is missing, falls through to a
     * plain connect.
     */
    private static final int COMMAND_SEND_MESSAGE = 1;
    private static final int COMMAND_CREATE_CHAT = 2;
    private static final int COMMAND_READ_MESSAGE = 3;

    // статусы исходящего сообщения, как их показывает MessageOutgoingHolder
    private static final int STATUS_SENT = 0;
    /**
     * Only 1 and 2 are ever stored. A confirmed message is removed from PreferenceDB, so 0 is only
     * broadcast.
     */
    private static final int STATUS_SENDING = 1;
    private static final int STATUS_FAILED = 2;

    @Inject
    AuthorizationService authService;
    @Inject
    AppSettingsService settingsService;

    private PreferenceDB preferenceDB;
    private HubConnection hubConnection;
    /**
     * Null when no start is running or done. connect() sets it, and a close or a failed start
     * clears it.
     */
    private Completable connection;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends a message of the chat data.chatId; the dialog hears its status under
     * ChatDialogView.BROADCAST_ACTION_STATUSES.
     */
    public static void sendMessage(Context context, ChatMessageData data) {
        context.startService(new Intent(context, ChatService.class)
                .putExtra(PARAM_COMMAND, COMMAND_SEND_MESSAGE)
                .putExtra(ChatsView.PARAM_RESULT, data));
    }

    /**
     * Creates a chat with the participant's user ("-1" for the administrator); the new chat's id,
     * or ChatDialogView.ERROR_CREATING_CHAT, comes under ChatDialogView.BROADCAST_ACTION_CHAT_CREATING.
     */
    public static void createChat(Context context, String peerId) {
        context.startService(new Intent(context, ChatService.class)
                .putExtra(PARAM_COMMAND, COMMAND_CREATE_CHAT)
                .putExtra(PARAM_PEER_ID, peerId));
    }

    /**
     * Tells the hub that the chat's messages up to messageId have been read.
     */
    public static void readMessage(Context context, int chatId, int messageId) {
        context.startService(new Intent(context, ChatService.class)
                .putExtra(PARAM_COMMAND, COMMAND_READ_MESSAGE)
                .putExtra(PARAM_CHAT_ID, chatId)
                .putExtra(PARAM_MESSAGE_ID, messageId));
    }

    @Override
    public void onCreate() {
        // Fills settingsService and authService before the hub connection below reads them.
        AndroidInjection.inject(this);
        super.onCreate();
        preferenceDB = new PreferenceDB(this);

        // Single.defer asks for the token at every connect, so a token renewed after onCreate is
        // still used.
        hubConnection = HubConnectionBuilder.create(settingsService.getChatServerUrl())
                .withAccessTokenProvider(Single.defer(() -> Single.just(authService.getUserAccessToken())))
                .build();
        hubConnection.on("ReceiveMessage", this::onMessageReceived, ChatDialogDto.class);
        hubConnection.on("ReceiveCounter", counter -> sendCounter(counter.unreadCount), ChatCounterDto.class);
        // a lost connection is opened again by the next command or start
        hubConnection.onClosed(error -> connection = null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart of the sticky service brings a null intent. Both that and a start without a
        // command fall through to connect().
        int command = intent == null ? 0 : intent.getIntExtra(PARAM_COMMAND, 0);
        switch (command) {
            case COMMAND_SEND_MESSAGE:
                send((ChatMessageData) intent.getSerializableExtra(ChatsView.PARAM_RESULT));
                break;
            case COMMAND_CREATE_CHAT:
                create(intent.getStringExtra(PARAM_PEER_ID));
                break;
            case COMMAND_READ_MESSAGE:
                // A missing extra arrives as 0.
                read(intent.getIntExtra(PARAM_CHAT_ID, 0), intent.getIntExtra(PARAM_MESSAGE_ID, 0));
                break;
            default:
                connect();
                break;
        }
        // START_STICKY makes the system create the service again after killing it, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Disposing first keeps pending callbacks from broadcasting or writing preferences after
        // the service is gone.
        disposables.clear();
        // onErrorComplete swallows a failed stop, so the subscribe without an error handler cannot
        // raise an undelivered error.
        hubConnection.stop().onErrorComplete().subscribe();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * One start for all commands that come while the hub is being reached; the counter is asked
     * for once connected.
     */
    private synchronized Completable connect() {
        if (connection == null) {
            // cache() runs start once and replays its completion or error to every command waiting
            // on it, so they do not start the hub again.
            connection = hubConnection.start().cache();
            disposables.add(connection.subscribe(() -> disposables.add(
                    hubConnection.invoke(ChatCounterDto.class, "GetUnreadCount", (int) authService.getEventId())
                            .subscribe(counter -> sendCounter(counter.unreadCount), error -> Log.e(TAG, "GetUnreadCount failed", error))),
                    error -> {
                        Log.e(TAG, "connect failed", error);
                        // Clearing it lets the next command try start again instead of replaying
                        // the cached error.
                        connection = null;
                    }));
        }
        return connection;
    }

    private void send(ChatMessageData data) {
        // For example, chatId 12 and eventId 5 give "chat_ns_12event_id_5".
        String key = "chat_ns_" + data.chatId + "event_id_" + data.eventId;
        // Stored before the call, so the message still shows as sending if the process dies before
        // the hub answers.
        storeNotSended(key, data, STATUS_SENDING);
        // Single.defer creates the invoke only after the connection completes. Calling invoke
        // directly would run it while this chain is being built, before the hub is started.
        disposables.add(connect().andThen(Single.defer(() -> hubConnection.invoke(ChatDialogDto.class, "SendMessage", data)))
                .subscribe(chat -> {
                    // Dropped by guid once confirmed, after which the server list is what shows
                    // the message.
                    removeNotSended(key, data.guid);
                    sendStatus(data, STATUS_SENT);
                }, error -> {
                    Log.e(TAG, "SendMessage failed", error);
                    // Kept with status 2 rather than removed, so the dialog still shows the
                    // message.
                    storeNotSended(key, data, STATUS_FAILED);
                    sendStatus(data, STATUS_FAILED);
                }));
    }

    private void create(String peerId) {
        disposables.add(connect().andThen(Single.defer(() -> hubConnection.invoke(ChatDto.class, "CreateChat", new ChatCreate((int) authService.getEventId(), peerId))))
                .subscribe(chat -> sendChatCreated(chat.id), error -> {
                    Log.e(TAG, "CreateChat failed", error);
                    sendChatCreated(ChatDialogView.ERROR_CREATING_CHAT);
                }));
    }

    private void read(int chatId, int messageId) {
        // Uses send, not invoke, so no answer is awaited. Only a failure to connect or to hand
        // over the call gets logged.
        disposables.add(connect().andThen(Completable.fromAction(() -> hubConnection.send("ReadMessage",
                new ChatReadingMessageData((int) authService.getEventId(), messageId, chatId))))
                .subscribe(() -> { }, error -> Log.e(TAG, "ReadMessage failed", error)));
    }

    /**
     * A message of another event than the one the user is in goes to no screen.
     */
    private void onMessageReceived(ChatDialogDto chat) {
        // eventId is boxed in the DTO. The null check comes first so the comparison never unboxes
        // null.
        if (chat.eventId == null || chat.eventId != authService.getEventId()) {
            return;
        }
        // Every message of this event goes to both the dialog screen and the chat list.
        broadcast(ChatDialogView.BROADCAST_ACTION, ChatDialogView.TASK, null, chat);
        broadcast(ChatsView.BROADCAST_ACTION, ChatsView.TASK, null, chat);
    }

    private void sendCounter(int unreadCount) {
        broadcast(BottomNavBar.BROADCAST_ACTION, BottomNavBar.TASK, null, unreadCount);
    }

    private void sendStatus(ChatMessageData data, int status) {
        broadcast(ChatDialogView.BROADCAST_ACTION_STATUSES, ChatDialogView.TASK, status, data);
    }

    private void sendChatCreated(int chatId) {
        broadcast(ChatDialogView.BROADCAST_ACTION_CHAT_CREATING, ChatDialogView.TASK, null, chatId);
    }

    /**
     * Status is added only when given, so receivers of the other actions find no Status extra.
     */
    private void broadcast(String action, int task, Integer status, Serializable result) {
        Intent intent = new Intent(action);
        // The extra keys come from ChatsView for every action, those of ChatDialogView and
        // BottomNavBar included.
        intent.putExtra(ChatsView.PARAM_TASK, task);
        if (status != null) {
            intent.putExtra(ChatsView.PARAM_STATUS, status);
        }
        intent.putExtra(ChatsView.PARAM_RESULT, result);
        // Local broadcasts stay inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * A read, change and write of the stored list. It is synchronized together with
     * removeNotSended so that two callbacks do not overwrite each other's change.
     */
    private synchronized void storeNotSended(String key, ChatMessageData data, int status) {
        List<ChatDialogItemDto> items = preferenceDB.getListChatDialogItems(key);
        ChatDialogItemDto item = null;
        // A message stored earlier under the same guid is updated in place instead of added a
        // second time.
        for (ChatDialogItemDto stored : items) {
            if (data.guid.equals(stored.guid)) {
                item = stored;
            }
        }
        if (item == null) {
            item = new ChatDialogItemDto();
            // -1 stands in for the server id, which the message does not have before the hub
            // confirms it.
            item.id = -1;
            item.guid = data.guid;
            item.text = data.message.text;
            item.incoming = false;
            // Stamped with the device's time of handing over, not the server's time.
            item.date = UIUtil.getCurrentDateByFromat("YYYY-MM-dd HH:mm:ss");
            item.user = new UserDetailsDto();
            // With no user signed in, the author id is null instead of throwing.
            item.user.id = authService.getCurrentUser() == null ? null : authService.getCurrentUser().getGuid();
            items.add(item);
        }
        item.status = status;
        preferenceDB.putListChatDialogItems(key, items);
    }

    private synchronized void removeNotSended(String key, String guid) {
        List<ChatDialogItemDto> items = preferenceDB.getListChatDialogItems(key);
        // Walks backwards so that removing an entry does not skip the one after it. Every entry
        // with the guid is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (guid.equals(items.get(i).guid)) {
                items.remove(i);
            }
        }
        preferenceDB.putListChatDialogItems(key, items);
    }
}
