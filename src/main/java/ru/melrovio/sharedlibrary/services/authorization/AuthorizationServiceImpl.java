/*
 * Manages two layers of authorization: the event code and event id kept in the default
 * SharedPreferences, and the signed-in user kept by UserRepository. The sign-in methods call
 * ApiService on the io scheduler and convert responses with ApiToDomainModelConverter. They then
 * persist the result and announce the change through the two PublishSubjects, EventBus posts and
 * Crashlytics keys. Event sign-in also moves the FCM topic subscription, whose name is built from
 * the stored event id, so the old topic must be left before the id changes. Leaving an event
 * clears the code and id and also logs the user out; user sign-in and profile refresh start
 * ChatService, and account logout stops it.
 */
package ru.melrovio.sharedlibrary.services.authorization;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.EventDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.events.UserLoggedOutEvent;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventSignInResult;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.model.UserSignedInEvent;
import ru.melrovio.sharedlibrary.services.chat.ChatService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class AuthorizationServiceImpl implements AuthorizationService {
    /**
     * Preference keys for the stored event code and event id, both kept in the context's default
     * SharedPreferences.
     */
    static final String EventCodeSettingsKey = "EventCodeSettingsKey";
    static final String EventIdSettingsKey = "EventIdSettingsKey";
    private static final String TAG = AuthorizationServiceImpl.class.getName();
    private ApiService apiService;
    private ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache eventCache;
    private UserRepository userRepository;
    /**
     * PublishSubject delivers only values emitted after subscription, so late subscribers must
     * read the current state through getUserId. It emits the new user id, or a wrapper of null on
     * logout.
     */
    private PublishSubject<DataWrapper<Long>> onAuthorizedUserChanged;
    /**
     * Emits the new event id, and only when setEventId finds it differs from the stored one.
     */
    private PublishSubject<DataWrapper<Long>> onAuthorizedEventChanged;

    /**
     * In-memory copy of the stored event code. needEnterEventCode reads this field, not the
     * preferences, so every change must go through setAuthorizedEventCode to keep both in step.
     */
    private String currentEventCode;
    private Context context;
    private NavigationService navigationService;
    private Logger logger;
    private Intent serviceIntent;

    public static String Initialized = "none";

    public AuthorizationServiceImpl(Context context, ApiService apiService, EventCache eventCache, Logger logger, UserRepository userRepository, NavigationService navigationService) {
        this.context = context;
        this.apiService = apiService;
        this.eventCache = eventCache;
        this.logger = logger;
        this.userRepository = userRepository;
        this.navigationService = navigationService;
        // Loaded once here, and the preference is not read again afterwards; an empty string means
        // no event is signed in.
        currentEventCode = getEventCodeFromPreference();
        onAuthorizedUserChanged = PublishSubject.create();
        onAuthorizedEventChanged = PublishSubject.create();
    }

    @Override
    public PublishSubject<DataWrapper<Long>> onAuthorizedUserChanged() {
        return onAuthorizedUserChanged;
    }

    @Override
    public PublishSubject<DataWrapper<Long>> onAuthorizedEventChanged() {
        return onAuthorizedEventChanged;
    }

    @Override
    public Completable init() {
        Initialized = "true";

        // The returned Completable completes whether userRepository.init succeeds or fails,
        // because onComplete sits in the finally block inside doFinally. The profile refresh is
        // started but not awaited.
        return Completable.create(emitter ->
                userRepository.init()
                        .subscribeOn(Schedulers.io())
                        .doFinally(() -> {
                            try {
                                logImportantVariables();
                                // Subscribed without an error handler; requestUserProfile only
                                // logs its failures and always completes.
                                requestUserProfile()
                                        .subscribeOn(Schedulers.io())
                                        .subscribe();
                            } catch (Exception e) {
                                logger.e(TAG, "init exception", e);
                            } finally {
                                emitter.onComplete();
                            }
                        })
                        .subscribe(() -> {
                            logger.d(TAG, "userRepository.init SUCCESS");
                        }, e -> logger.e(TAG, "userRepository.init EXCEPTION", e))
        );
    }

    /**
     * Error code 1001 becomes InvalidCode with the invalid-code title string. Any other code, for
     * example 1002, becomes Other with the generic failure string.
     */
    private EventSignInResult createSignInResultFromError(ResponseObject<EventDto> response) {
        if (response.errorCode == 1001) {
            return new EventSignInResult(false, null, R.string.error_pin_invalid_code_title, EventSignInResult.ErrorKind.InvalidCode);
        } else {
            return new EventSignInResult(false, null, R.string.error_operation_failed, EventSignInResult.ErrorKind.Other);
        }
    }

    @Override
    public Single<EventSignInResult> signInEvent(String eventCode) {
        // Every path here ends in onSuccess, network errors included, so callers read
        // isCodeAccepted and errorKind instead of handling onError.
        return Single.create(emitter -> {
            logger.d(TAG, String.format("--> signInEvent: eventCode = %s", eventCode));
            apiService.getEvent(eventCode)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        logger.d(TAG, String.format("<-- signInEvent: Ответ сервера - ОК (eventCode = %s, success = %s, errorCode = %s, errorMsg = %s)", eventCode, res.success, res.errorCode, res.errorMessage));

                        if (res.success && res.data != null) {
                            try {
                                logger.d(TAG, "signInEvent: сохранение в кэш");
                                // A cache failure is only logged, and sign-in goes on with the
                                // converted model.
                                eventCache.saveData(res.data);
                            } catch (Exception e) {
                                logger.e(TAG, "signInEvent: необработанное исключение при сохранении в кэш", e);
                            }

                            try {
                                ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
                                // Must run before setEventId, because the topic name comes from
                                // the stored event id. For example, moving from event 7 to event
                                // 12 leaves event_7_android and then joins event_12_android.
                                unsubscribeFcmForCurrentEvent();
                                Event event = converter.convertEvent(res.data);
                                setEventId(res.data.id);
                                setAuthorizedEventCode(eventCode);
                                subscribeFcmForCurrentEvent();
                                // An errorCode of 0 and a null kind mark success.
                                emitter.onSuccess(new EventSignInResult(true, event, 0, null));
                            } catch (Exception e) {
                                logger.e(TAG, "signInEvent: необработанное исключение при преобразовании модели", e);
                                emitter.onSuccess(new EventSignInResult(false, null, R.string.error_operation_failed, EventSignInResult.ErrorKind.Other));
                            }
                        } else {
                            emitter.onSuccess(createSignInResultFromError(res));
                        }
                    }, err -> {
                        logger.e(TAG, String.format("<-- signInEvent: Ошибка (eventCode = %s)", eventCode), err);
                        // A transport failure also gets kind Other; only the communication-failed
                        // string id tells it apart from a server-side failure.
                        emitter.onSuccess(new EventSignInResult(false, null, R.string.error_comunication_failed, EventSignInResult.ErrorKind.Other));
                    });
        });
    }

    @Override
    public boolean hasValidEventCode() {
        // Only checks that the stored code is non-null and non-empty; the server is not asked.
        return !needEnterEventCode();
    }

    @Override
    public boolean needEnterEventCode() {
        return !isValidEventCode(currentEventCode);
    }

    @Override
    public String getEventCode() {
        return currentEventCode;
    }

    @Override
    public void setEventId(long newEventId) {
        // Read before the write, so the check below compares against the id stored until now.
        long prevEventId = getEventId();
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putLong(EventIdSettingsKey, newEventId);
        // apply updates the in-memory preferences at once and writes to disk later, so getEventId
        // called right after returns the new id.
        preferences.apply();

        logImportantVariables();

        // Setting the same id twice emits nothing. A first call with no stored id compares against
        // -1.
        if (prevEventId != newEventId) {
            onAuthorizedEventChanged.onNext(new DataWrapper<>(newEventId));
        }
    }

    @Override
    public long getEventId() {
        // -1 means no event; the contains check gives the same -1 as the getLong default.
        if (!PreferenceManager.getDefaultSharedPreferences(context).contains(EventIdSettingsKey)) {
            return -1;
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getLong(EventIdSettingsKey, -1);
    }

    @Override
    public void logOutFromAccount() {
        logger.d(TAG, "logOutFromAccount");
        // Passing nulls clears the cached user and token, so isUserAuthorized turns false and
        // getUserId returns -1 before the listeners below run.
        userRepository.saveUserInCache(null, null);
        logImportantVariables();

        // A wrapper holding null tells subscribers there is no user.
        onAuthorizedUserChanged.onNext(new DataWrapper<Long>(null));

        EventBus.getDefault().post(new UserLoggedOutEvent());

        // Stops the chat service that setUser and requestUserProfile start.
        context.stopService(new Intent(context, ChatService.class));
    }

    @Override
    public BehaviorSubject<DataWrapper<User>> onCurrentUserProfileChanged() {
        return userRepository.onCurrentUserProfileChanged();
    }

    @Override
    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }

    @Override
    public ParticipantDto getCurrentRuchiCompany() {
        return userRepository.getCurrentRuchiCompany();
    }

    @Override
    public String getUserAccessToken() {
        return userRepository.getCurrentUserAccessToken();
    }

    @Override
    public SignInResult getModelToken() {
        return userRepository.getModelToken();
    }

    @Override
    public void saveModelToken(SignInResult token){
        userRepository.saveModelToken(token);
    }

    @Override
    public long getUserId() {
        User currentUser = userRepository.getCurrentUser();

        // -1 when no user is cached.
        if (currentUser == null)
            return -1;

        return currentUser.getId();
    }

    @Override
    public boolean isUserAuthorized() {
        // Authorization rests only on a non-empty cached access token, not on any server check.
        return !UIUtil.isNullOrEmpty(getUserAccessToken());
    }

    @Override
    public String getCurrentAuthHeaderValue() {
        return getAuthHeaderValue(getUserAccessToken());
    }

    @Override
    public boolean handleErrorCode(long errorCode) {
        // 1005 invalidates the user session, 1001 invalidates the event code
        if (errorCode == 1005) {
            logOutFromAccount();
            // Returns false when the code was handled by a logout; any other code returns true and
            // is left to the caller.
            return false;
        } else if (errorCode == 1001) {
            logOutFromEvent();
            return false;
        }

        return true;
    }

    @Override
    public String getAuthHeaderValue(String token) {
        // A null token still gives the prefix with its trailing space, "Bearer ", so a header
        // value is always produced.
        if (token != null) {
            return "Bearer " + token;
        } else {
            return "Bearer ";
        }
    }

    @Override
    public void logOutFromEvent() {
        // Does nothing when no event code is stored, so repeated 1001 errors log out and navigate
        // only once.
        if (hasValidEventCode()) {
            // Unsubscribes before setEventId(-1) for the same reason as in signInEvent; after the
            // reset the topic would be event_-1_android.
            unsubscribeFcmForCurrentEvent();
            setAuthorizedEventCode("");
            setEventId(-1);
            // Leaving an event also ends the user session.
            logOutFromAccount();
            logImportantVariables();
            navigationService.showCodeInputScreen(false);
        }
    }

    private void subscribeFcmForCurrentEvent() {
        String topic = getFcmTopicForEvent();
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
        logger.d(TAG, String.format("Subscribe to FCM (topic: %s)", topic));
    }

    private void unsubscribeFcmForCurrentEvent() {
        String topic = getFcmTopicForEvent();
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        logger.d(TAG, String.format("Unsubscribe from FCM (topic: %s)", topic));
    }

    private String getFcmTopicForEvent() {
        // For example, id 42 gives event_42_android; with no stored event the name is
        // event_-1_android.
        return "event_" + String.valueOf(getEventId()) + "_android";
    }


    private boolean isValidEventCode(String eventCode) {
        return eventCode != null && !eventCode.isEmpty();
    }

    private String getEventCodeFromPreference() {
        if (!PreferenceManager.getDefaultSharedPreferences(context).contains(EventCodeSettingsKey)) {
            return "";
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getString(EventCodeSettingsKey, "");
    }


    /**
     * Writes both the field and the preference; an empty string marks the signed-out state.
     */
    private void setAuthorizedEventCode(String categoriesCode) {
        currentEventCode = categoriesCode;

        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.putString(EventCodeSettingsKey, currentEventCode);
        preferences.apply();

        logImportantVariables();
    }

    /**
     * Puts the current code, user id and authorization flag on Crashlytics as custom keys so crash
     * reports show the session state. It is called after each change to these values.
     */
    private void logImportantVariables() {
        Crashlytics.setString("Код события", getEventCode());
        Crashlytics.setLong("Идентификатор пользователя", getUserId());
        Crashlytics.setBool("Пользователь авторизован", isUserAuthorized());
    }

    @Override
    public Completable signIn(SignInResult result) {
        logger.d(TAG, "--> signIn");
        // The header uses the access token from the given SignInResult. Results are observed on
        // the main thread, so setUser and the listeners run there.
        return Completable.create(emitter -> {
            apiService.getUser(getAuthHeaderValue(result.accessToken.getToken()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        logger.d(TAG, String.format("<-- getUser: RESPONSE (res = %s)", res));
                        if (res.success && res.data != null) {
                            try {
                                logger.d(TAG, "signIn SUCCESS");
                                ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
                                User user = converter.convertUser(res.data);
                                // The user and SignInResult are cached before the announcements,
                                // so listeners already see the new user and token.
                                setUser(user, result);

                                onAuthorizedUserChanged.onNext(new DataWrapper<Long>(user.getId()));
                                EventBus.getDefault().post(new UserSignedInEvent(user));

                                emitter.onComplete();
                            } catch (Exception e) {
                                logger.d(TAG, "signIn ERROR exception", e);
                                emitter.onError(e);
                            }
                        } else {
                            // A response without success or data ends in onError with a fixed
                            // message, not the server's error code.
                            String errorMessage = "Не удалось выполнить вход";
                            logger.d(TAG, String.format("signIn ERROR (%s)", errorMessage));
                            emitter.onError(new Exception(errorMessage));
                        }
                    }, err -> {
                        logger.d(TAG, "signIn ERROR exception", err);
                        emitter.onError(err);
                    });

        });
    }

    /**
     * Copies the access token onto the user, caches both, refreshes the crash keys and starts
     * ChatService. Starting a service that is already running does not create a second instance.
     */
    private void setUser(User user, SignInResult result) {
        user.setAuthToken(result.accessToken.getToken());
        userRepository.saveUserInCache(user, result);
        logImportantVariables();

        serviceIntent = new Intent(context, ChatService.class);
        context.startService(serviceIntent);
    }

    /**
     * Refreshes the cached user from the server with the stored token. It never signals an error:
     * failures are only logged, and doFinally completes the emitter after either outcome.
     */
    private Completable requestUserProfile() {
        logger.d(TAG, String.format("requestUserProfile (isUserAuthorized = %s)", isUserAuthorized()));

        return Completable.create(emitter -> {
            // Without a token there is no profile to refresh.
            if (!isUserAuthorized()) {
                emitter.onComplete();
                return;
            }

            // Starts ChatService only when it is not already listed among the running services.
            if (!isServiceRunning(ChatService.class.getName())) {
                context.startService(new Intent(context, ChatService.class));
            }

            logger.d(TAG, "--> getUser");

            apiService.getUser(getCurrentAuthHeaderValue())
                    .subscribeOn(Schedulers.io())
                    .doFinally(() -> emitter.onComplete())
                    .subscribe(res -> {
                        logger.d(TAG, "<-- getUser: RESPONSE");
                        if (res != null && res.success && res.data != null) {
                            try {
                                ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
                                User user = converter.convertUser(res.data);
                                // Caches again with the SignInResult already stored, so the token
                                // data stays the same.
                                setUser(user, getModelToken());
                            } catch (Exception e) {
                                logger.e(TAG, "getUser save exception", e);
                            }
                        }
                    }, err -> {
                        logger.e(TAG, "getUser exception", err);
                    });
        });
    }

    /**
     * Scans the running services, with no limit on their count, for an exact class-name match.
     * Returns false when the ActivityManager is unavailable.
     */
    public boolean isServiceRunning(String serviceClassName){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

            for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
                if (runningServiceInfo.service.getClassName().equals(serviceClassName)){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public Completable signInRuchi(String token) {
        logger.d(TAG, "--> signIn");
        return Completable.create(emitter -> {
            apiService.getUser(getAuthHeaderValue(token))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        logger.d(TAG, String.format("<-- getUser: RESPONSE (res = %s)", res));
                        if (res.success && res.data != null) {
                            try {
                                logger.d(TAG, "signIn SUCCESS");
                                ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
                                User user = converter.convertUser(res.data);
                                setUser(user, getModelToken());

                                onAuthorizedUserChanged.onNext(new DataWrapper<Long>(user.getId()));
                                EventBus.getDefault().post(new UserSignedInEvent(user));

                                emitter.onComplete();
                            } catch (Exception e) {
                                logger.d(TAG, "signIn ERROR exeption", e);
                                emitter.onError(e);
                            }
                        } else {
                            String errorMessage = "Не удалось выполнить вход";
                            logger.d(TAG, String.format("signIn ERROR (%s)", errorMessage));
                            emitter.onError(new Exception(errorMessage));
                        }
                    }, err -> {
                        logger.d(TAG, "signIn ERROR exeption", err);
                        emitter.onError(err);
                    });

        });
    }
}
