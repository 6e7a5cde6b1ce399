package ru.melrovio.csis;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

import ru.melrovio.sharedlibrary.services.chat.ChatService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the chat tests: Ivan signed in to the event, and ChatService run as the system would run
 * it (Robolectric records startService without starting anything), connected to the stand-in's
 * chat hub.
 */
public abstract class ChatServerTest extends AppServerTest {

    protected static final String IVAN = "10000000-0000-4000-8000-000000000001";
    protected static final String MARIA = "10000000-0000-4000-8000-000000000002";
    protected static final String MARIA_NAME = "Смирнова Мария Олеговна";
    /** Ivan's chat with Maria: two messages, none unread. */
    protected static final long CHAT_WITH_MARIA = 3;

    private ServiceController<ChatService> chatService;

    @Before
    public void signedInWithTheChatServiceRunning() {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        // Nothing else starts ChatService here, so the wait drives it until the hub reports Ivan
        // connected.
        waitWithChat("the chat hub connection", () -> server.chatConnected(IVAN));
    }

    @After
    public void stopTheChatService() {
        if (chatService != null) {
            // destroy runs the service's onDestroy.
            chatService.destroy();
        }
    }

    /**
     * Plays the system's part for ChatService: creates it at the app's first start and hands it
     * every Intent the app has started it with since.
     */
    protected void runChatService() {
        // Each call takes one intent off the queue, so each is delivered once, and the loop ends
        // when the queue is empty.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            // Intents for other services are taken off the queue and dropped.
            if (!ChatService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (chatService == null) {
                // The service is created once, with the first intent; later intents go to the same
                // instance, as they would to a running service.
                chatService = Robolectric.buildService(ChatService.class, intent).create();
            }
            // Flags and startId are both 0.
            chatService.withIntent(intent).startCommand(0, 0);
        }
    }

    /** waitFor, with ChatService running meanwhile. */
    protected void waitWithChat(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // The service is driven before each check, so intents started meanwhile reach it.
            runChatService();
            return condition.getAsBoolean();
        });
    }
}
