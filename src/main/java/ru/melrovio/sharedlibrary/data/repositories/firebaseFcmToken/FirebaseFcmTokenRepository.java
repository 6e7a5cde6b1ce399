/*
 * Contract for storing a push token and syncing it with the server.
 */
package ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken;

import io.reactivex.Completable;

public interface FirebaseFcmTokenRepository {
    void setToken(String token);
    Completable syncToken();
}
