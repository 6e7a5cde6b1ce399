/*
 * Keeps the push token and a "sync needed" flag in default shared preferences, and sends the token
 * to the server when the flag is set and a user is authorized. setToken writes both values.
 * syncToken reads them, registers the token through the API, and clears the flag only after a
 * successful response. The constructor subscribes to authorized-user changes: each change that
 * carries user data marks the token pending when a user is authorized, then starts a background
 * sync. Preference reads catch exceptions, log them, and fall back to false or an empty token;
 * writes only log.
 */
package ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken;

import android.content.Context;
import android.preference.PreferenceManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.request.PushRegistrationData;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;

/**
 * Репозиторий токена пушей
 * Самостоятельно синхронизирует токен с сервером
 * Реагирует на события авторизации
 */
public class FirebaseFcmTokenRepositoryImpl implements FirebaseFcmTokenRepository {

    private static final String TAG = FirebaseFcmTokenRepositoryImpl.class.getName();

    /**
     * Preference keys for the stored token and for the flag telling syncToken that the token still
     * has to be sent.
     */
    private static final String FCM_TOKEN_KEY = "FCM_TOKEN_KEY";
    private static final String FCM_TOKEN_SYNC_NEEDED_KEY = "FCM_TOKEN_SYNC_NEEDED_KEY";

    private Logger logger;
    private Context context;
    private AuthorizationService authService;
    private ApiService apiService;

    public FirebaseFcmTokenRepositoryImpl(Context context, Logger logger, ApiService apiService,
                                          AuthorizationService authService) {
        this.context = context;
        this.logger = logger;
        this.apiService = apiService;
        this.authService = authService;

        authService.onAuthorizedUserChanged().subscribe(user -> {
            // User changes without data are ignored and start no sync.
            if (user.getData() != null) {
                // Marks the stored token pending even though it did not change, so the same token
                // is registered again for the newly authorized user.
                if (authService.isUserAuthorized()) {
                    saveNeedSyncToken(true);
                }
                // Fire-and-forget: errors from this sync are only logged here, and the pending
                // flag stays set so a later sync retries.
                syncToken().subscribeOn(Schedulers.io()).subscribe(() -> { },
                        error -> logger.e(TAG, "syncToken on user change exception", error));
            }
        });
    }

    /**
     * Defaults to false, so a token never passed through setToken is never sent.
     */
    private boolean readNeedSyncToken() {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FCM_TOKEN_SYNC_NEEDED_KEY, false);
        } catch (Exception e) {
            logger.e(TAG, "readNeedSyncToken exception", e);
            return false;
        }
    }

    private String readSyncToken() {
        try {
            // Returns an empty string when no token has been stored yet.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(FCM_TOKEN_KEY, "");
        } catch (Exception e) {
            logger.e(TAG, "readSyncToken exception", e);
            return "";
        }
    }

    private void saveTokenToSync(String token) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(FCM_TOKEN_KEY, token).apply();
        } catch (Exception e) {
            logger.e(TAG, "saveTokenToSync exception", e);
        }
    }

    private void saveNeedSyncToken(boolean token) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(FCM_TOKEN_SYNC_NEEDED_KEY, token).apply();
        } catch (Exception e) {
            logger.e(TAG, "saveNeedSyncToken exception", e);
        }
    }

    @Override
    public void setToken(String token) {
        // Every new token is marked pending, even one equal to the stored token, so the next
        // syncToken sends it.
        saveTokenToSync(token);
        saveNeedSyncToken(true);
    }

    @Override
    public Completable syncToken() {
        // Nothing happens until subscription; the flag and token are read again on each
        // subscription, so repeated subscriptions see the latest values.
        return Completable.create(observableEmitter -> {
            logger.d(TAG, "syncToken started");
            boolean needSync = readNeedSyncToken();
            String token = readSyncToken();

            // With no pending sync the Completable finishes without a network call.
            if (!needSync) {
               logger.d(TAG, String.format("syncToken - sync not needed (needSync: %s, token: %s)", needSync, token));
                observableEmitter.onComplete();
                return;
            }

            logger.d(TAG, String.format("--> registerForPushNotifications (token: %s)", token));
            // When no user is authorized the emitter completes and the pending flag stays set, so
            // a later sync retries.
            if (authService.isUserAuthorized()){
                apiService.registerForPushNotifications(new PushRegistrationData(token))
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(res -> {
                    logger.d(TAG, String.format("<-- registerForPushNotifications: RESPONSE (res = %s)", res));

                    // A null or unsuccessful response still completes without error, but leaves
                    // the flag set so a later sync repeats the request.
                    if (res != null && res.success)
                        saveNeedSyncToken(false);

                    observableEmitter.onComplete();
                }, error -> {
                    logger.e(TAG, String.format("<-- registerForPushNotifications: FAIL", error));
                    // A failed request leaves the flag set and passes the error to the subscriber.
                    observableEmitter.onError(error);
                });
            } else {
                observableEmitter.onComplete();
            }
        });
    }
}
