package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.services.logger.Logger;

/**
 * Обновление токена Firebase FCM: новый токен сохраняется в репозитории, который отправляет его
 * на сервер (при входе пользователя и из SyncFirebaseFcmTokenJobService).
 */
public class AppFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = AppFirebaseInstanceIDService.class.getName();

    @Inject
    Logger logger;

    @Inject
    FirebaseFcmTokenRepository repository;

    @Override
    public void onCreate() {
        // Injection comes first, since onTokenRefresh reads both fields.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Firebase calls this when the instance token is first generated and whenever it changes
     * later.
     */
    @Override
    public void onTokenRefresh() {
        // getToken can return null while no token is ready; that value is logged and stored as it
        // is.
        String token = FirebaseInstanceId.getInstance().getToken();
        logger.d(TAG, String.format("onTokenRefresh (token: %s)", token));
        repository.setToken(token);
    }
}
