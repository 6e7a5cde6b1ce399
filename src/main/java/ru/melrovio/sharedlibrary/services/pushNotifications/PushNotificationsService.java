package ru.melrovio.sharedlibrary.services.pushNotifications;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

/**
 * Shows incoming push messages and keeps the per-category and per-event mute switches.
 */
public interface PushNotificationsService {

    /**
     * Отображает заданное в message сообщение
     *
     * @param message сообщение
     */
    void handleMessage(RemoteMessage message);

    /**
     * Включает отображение уведомлений галереи.
     */
    void unmuteGalleryNotifications();

    /**
     * Выключает отображение уведомлений галереи.
     */
    void muteGalleryNotifications();

    /**
     * Проверяет, заблокировано ли отображение уведомлений галереи.
     *
     * @return true, если отображение уведомлений заблокировано.
     */
    boolean isGalleryMuted();

    /**
     * Включает отображение уведомлений новостей.
     */
    void unmuteNewsNotifications();

    /**
     * Выключает отображение уведомлений новостей.
     */
    void muteNewsNotifications();

    /**
     * Проверяет, заблокировано ли отображение уведомлений новостей.
     *
     * @return true, если отображение уведомлений заблокировано.
     */
    boolean isNewsMuted();

    /**
     * Блокирует уведомления, относящиеся к заданному мероприятию.
     */
    void muteEvent(String eventId);

    /**
     * Снимает блокировку уведомлений, относящихся к заданному мероприятию.
     */
    void unmuteEvent(String eventId);

    /**
     * Проверяет, заблокированы ли уведомления, относящиеся к заданному мероприятию.
     *
     * @return true, если отображение уведомлений заблокировано.
     */
    boolean isEventMuted(String eventId);

    /**
     * Возвращает список мероприятий с заблокированными уведомлениями.
     */
    List<String> getMutedEvents();
}
