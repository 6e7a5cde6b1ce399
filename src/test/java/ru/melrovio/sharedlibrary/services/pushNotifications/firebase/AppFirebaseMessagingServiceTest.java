/*
 * Builds each push as a data-only RemoteMessage, hands it straight to a service built by
 * Robolectric, and reads back what the notification manager's shadow holds. A tap is imitated by
 * taking the intent saved in the notification's PendingIntent and starting SplashActivity with it.
 * The activities the app then started are drained in order to check the route it took. The
 * before-method puts the app in the signed-in, event-entered state that these routes rely on.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.pushDialog.PushDialogActivity;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes handed to AppFirebaseMessagingService as Firebase hands them, the notifications
 * they post, and where a tap on one leads.
 */
public class AppFirebaseMessagingServiceTest extends AppServerTest {

    @Before
    public void signedInToTheEvent() {
        // Marks the app as initialized, then signs in and enters the event, so a push whose
        // event_id is EVENT_ID belongs to the current event.
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
    }

    @Test
    public void aNewsPushOfTheCurrentEventOpensTheNewsItemThroughSplash() {
        // object_id travels as the string "303" and must arrive as a long extra on the last
        // screen.
        receive(push("4", "Новость форума", "Бесплатный шаттл от метро", EVENT_ID).addData("object_id", "303"));

        Intent tap = tapIntent(singleNotification());
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        start(SplashActivity.class, tap);
        List<Intent> opened = startedActivities();
        // startedActivities returns intents oldest first, so index 2 is the news item opened after
        // the main screen and the news list.
        assertEquals(List.of(MainActivity.class.getName(), NewsActivity.class.getName(), NewsDetailsActivity.class.getName()), classes(opened));
        // With a default of -1, a missing IdParam extra fails the assertion instead of passing by
        // accident.
        assertEquals(303L, opened.get(2).getLongExtra("IdParam", -1));
    }

    @Test
    public void aPushOfAnotherEventPostsNothing() {
        // The same kind of push but for event 2 instead of EVENT_ID; the service posts no
        // notification for it.
        receive(push("4", "Новость выставки", "Текст", 2).addData("object_id", "401"));

        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void aGeneralPushOpensItsDialog() {
        receive(push("1", "Внимание", "Регистрация закрывается в 18:00", EVENT_ID).addData("show_open_alert", "true"));

        start(SplashActivity.class, tapIntent(singleNotification()));
        List<Intent> opened = startedActivities();
        assertEquals(List.of(MainActivity.class.getName(), PushDialogActivity.class.getName()), classes(opened));

        // Starting the dialog activity with the intent that splash built shows an alert whose
        // title and message are the push's title and body.
        start(PushDialogActivity.class, opened.get(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Внимание", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Регистрация закрывается в 18:00", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Every field goes into the data map as a string, so eventId is converted with String.valueOf.
     * Callers add object_id or show_open_alert on the returned builder.
     */
    private static RemoteMessage.Builder push(String kind, String title, String body, long eventId) {
        return new RemoteMessage.Builder("100000000001@gcm.googleapis.com")
                .addData("tenant_id", "TENANT_ID_PLACEHOLDER")
                .addData("notification_kind", kind)
                .addData("title", title)
                .addData("body", body)
                .addData("event_id", String.valueOf(eventId));
    }

    /** Firebase starts the messaging service and hands it the message. */
    private static void receive(RemoteMessage.Builder message) {
        // Calls onMessageReceived directly on a created service, as Firebase does after delivery;
        // whatever the service posts is then visible through the notification manager's shadow.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification singleNotification() {
        List<Notification> notifications = shadowOf(notificationManager()).getAllNotifications();
        // Exactly one notification is required, so a push that posts twice or not at all fails
        // here.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    private static Intent tapIntent(Notification notification) {
        // getSavedIntent gives the intent the PendingIntent wraps, which is what a tap on the
        // notification would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The activities the app has started since the last call, in order. */
    private List<Intent> startedActivities() {
        // The condition is already true; the call runs for what waitFor does before checking, so
        // navigation posted by the started activity is done before the queue is read.
        waitFor("the app's navigation", () -> true);
        List<Intent> started = new ArrayList<>();
        // Robolectric hands the most recent one first.
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            started.add(0, intent);
        }
        return started;
    }

    private static List<String> classes(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent intent : intents) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }
}
