package ru.melrovio.sharedlibrary.services.settings;

import android.content.Context;

/**
 * Settings that decide which server the app talks to, and the context they were read from.
 */
public interface AppSettingsService {

    // данные приложения

    boolean isQaMode();

    Context getContext();

    String getServerBaseUrl();

    String getChatServerUrl();

    /**
     * True when the base URL is non-null and non-empty.
     */
    boolean hasValidServerUrl();

    /**
     * True when the URL is on the server's host; the user's token is sent there and nowhere else.
     */
    boolean isServerUrl(String url);

    String getImageEndpoint();

    String getIconsEndpoint();
}
