/*
 * Firebase messaging entry point. Android creates the service, and onCreate injects logger and
 * pushService through Dagger. Each incoming RemoteMessage is then logged and passed unchanged to
 * PushNotificationsService.handleMessage.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

/**
 * Приём пушей Firebase: каждое сообщение передаётся PushNotificationsService.
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = AppFirebaseMessagingService.class.getName();

    @Inject
    Logger logger;

    /**
     * Owns all handling of a push. This class never reads the message payload.
     */
    @Inject
    PushNotificationsService pushService;

    @Override
    public void onCreate() {
        // Injection comes first, since onMessageReceived reads both fields.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs only that a message arrived, not its contents.
        logger.d(TAG, "onMessageReceived");
        pushService.handleMessage(remoteMessage);
    }
}
