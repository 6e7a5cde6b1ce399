/*
 * Loads reference data for a string key in two stages: first from memory or the persistent cache,
 * then from the server. requestData(key) first emits whatever is held locally, flagged as coming
 * from cache, and then emits the converted server response. Subclasses supply the persistent
 * cache, the API call and the conversion from the API model to the domain model. A per-session
 * HashMap and a BehaviorSubject are shared by both stages, and setMemCache writes the map and
 * pushes the value to subscribers. When the authorization service reports an authorized-event
 * change, resetRepository clears the map and the firstLoaded flag and swaps in a new subject, so
 * anyone still holding the old subject gets no further values.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

/**
 * Базовый класс справочных репозиториев.
 */
public abstract class BaseReferenceRepositoryImpl<TData, TApiData> implements BaseReferenceRepository<TData> {
    public final static int KEY_REFERENCE_PAR1 = 1;
    public final static int KEY_REFERENCE_PAR2 = 2;

    /**
     * Static, so it is shared by every subclass and holds the class name of whichever repository
     * was constructed most recently.
     */
    protected static String TAG;

    protected AuthorizationService authService;
    protected Logger logger;
    protected AppSettingsService settings;

    /**
     * A BehaviorSubject replays the latest DataWrapper to new subscribers; the field is replaced
     * on reset, so callers should fetch it again through onCurrentDataChanged() after a context
     * change.
     */
    protected BehaviorSubject<DataWrapper<TData>> onCurrentDataChanged;
    /**
     * Becomes true only after a server response has been converted successfully, never after a
     * cache hit; cleared on reset.
     */
    protected boolean firstLoaded;
    // кэш данных за сеанс
    private HashMap<String, TData> memoryCached = new HashMap<>();

    public BaseReferenceRepositoryImpl(Logger logger, AuthorizationService authService, AppSettingsService settings) {
        TAG = this.getClass().getName();

        this.logger = logger;
        this.authService = authService;
        this.settings = settings;

        this.onCurrentDataChanged = BehaviorSubject.create();
        // Called last because both the default version and overrides read authService, which must
        // already be assigned; overrides run before subclass constructor bodies, so they cannot
        // rely on subclass fields.
        subscribeOnContextChanging();
    }

    @Override
    public BehaviorSubject<DataWrapper<TData>> onCurrentDataChanged() {
        return onCurrentDataChanged;
    }

    @Override
    public TData getMemCachedData(String key) {
        // Returns null when the key has never been cached in this session or the repository was
        // reset.
        return memoryCached.get(key);
    }

    protected void subscribeOnContextChanging() {
        authService.onAuthorizedEventChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> resetRepository());
    }

    public void setMemCache(String memkey, TData data) {
        // A null value is stored too, and subscribers then receive a wrapper holding null.
        memoryCached.put(memkey, data);
        onCurrentDataChanged.onNext(new DataWrapper<>(memoryCached.get(memkey)));
    }

    protected void resetRepository() {
        onCurrentDataChanged = BehaviorSubject.create();
        firstLoaded = false;
        memoryCached.clear();
    }

    /**
     * The result goes straight into convertFromServerModel, so implementations may return null
     * only if their converter accepts null.
     */
    protected abstract TApiData loadFromCache(long eventId, String key);

    protected abstract void saveToCache(ResponseObject<TApiData> data, String key);

    /**
     * Вызов метода API, который вернет список данных из API для сохранения в кэше
     *
     * @param eventCode код запрашиваемого события
     * @param key       ключ данных
     */
    protected abstract Observable<ResponseObject<TApiData>> requestData(String eventCode, long eventId, String key);

    /**
     * Конвертирует модель, полученную из api, в доменную модель
     */
    protected abstract TData convertFromServerModel(TApiData apiModel);


    @Override
    public boolean isFirstDataLoaded() {
        return firstLoaded;
    }

    protected boolean canPerformUpdate() {
        return authService.hasValidEventCode();
    }

    @Override
    public Observable<RepositoryData<TData>> requestData(String key) {
        // Emits at most two values, (cached data, true) and then (server data, false), and never
        // calls onComplete; without a valid event code it emits a single (null, false) and stops.
        return Observable.create(emitter -> {
            if (!canPerformUpdate()) {
                emitter.onNext(new RepositoryData<>(null, false));
                return;
            }

            String eventCode = authService.getEventCode();
            long eventId = authService.getEventId();

            // The local lookup runs on the io scheduler, so loadFromCache and the subject
            // notifications it triggers happen off the main thread.
            updateEventDataFromCache(eventId, key)
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> {
                        // A cache miss yields a wrapper with null data and is skipped, so only the
                        // server value reaches the caller.
                        if (data != null && data.getData() != null) {
                            emitter.onNext(new RepositoryData<>(data.getData(), true)); // нужно уведомить что это данные из кэша
                        }

                        // The server request starts only after the local step succeeds; if the
                        // local step fails, the error is passed on and the server is never called.
                        updateDataFromServer(eventCode, eventId, key).subscribe(rd -> emitter.onNext(new RepositoryData<>(rd.getData(), false)), e -> emitter.onError(e));
                    }, err -> {
                        emitter.onError(err);
                    });

        });
    }

    /**
     * Looks in memory first and then in the persistent cache; a persistent hit is promoted into
     * memory through setMemCache, which also notifies onCurrentDataChanged subscribers.
     */
    private Single<DataWrapper<TData>> updateEventDataFromCache(long eventId, String key) {
        return Single.create(emitter -> {
            try {
                logger.d(TAG, String.format("updateEventDataFromCache: eventId = %s, guid = %s", eventId, key));
                if (memoryCached != null && memoryCached.get(key) != null) {
                    logger.d(TAG, "updateEventDataFromCache: возвращены данные из памяти");
                    emitter.onSuccess(new DataWrapper(memoryCached.get(key)));
                    return;
                }

                logger.d(TAG, "updateEventDataFromCache: загрузка данных из кэша");
                TData data = convertFromServerModel(loadFromCache(eventId, key));
                if (data != null) {
                    logger.d(TAG, "updateEventDataFromCache: получены данные из кэша");
                    setMemCache(key, data);
                    emitter.onSuccess(new DataWrapper(data));
                } else {
                    logger.d(TAG, "updateEventDataFromCache: данные в кэше отсутствуют");
                    emitter.onSuccess(new DataWrapper(null));
                }
            } catch (Exception e) {
                logger.e(TAG, "updateEventDataFromCache: необработанное исключение " + e.getClass().getName(), e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Calls the subclass API method on the io scheduler, saves and converts a successful response,
     * updates memory and the subject, and succeeds with the converted value.
     */
    private Single<DataWrapper<TData>> updateDataFromServer(String eventCode, long eventId, String key) {
        return Single.create(emitter -> {
            logger.d(TAG, String.format("--> updateDataFromServer: request (eventCode = %s)", eventCode));
            requestData(eventCode, eventId, key).subscribeOn(Schedulers.io()).subscribe(response -> {
                logger.d(TAG, String.format("<-- updateDataFromServer: Ответ сервера - ОК (eventId = %s, guid = %s, res = %s)", eventId, key, response));
                // handleErrorCode is called on every non-null response before success is checked;
                // if it returns false, the response is treated as failed even when success is
                // true.
                if (response != null && authService.handleErrorCode(response.errorCode) && response.success && response.data != null) {
                    try {
                        logger.d(TAG, "updateDataFromServer: сохранение в кэш");
                        saveToCache(response, key);
                    } catch (Exception e) {
                        logger.e(TAG, "updateDataFromServer: необработанное исключение при сохранени ив кэш", e);
                    }

                    TData data = null;
                    try {
                        logger.d(TAG, "updateDataFromServer: преобразование в доменную модель");
                        data = convertFromServerModel(response.data);
                    } catch (Exception e) {
                        logger.e(TAG, "updateDataFromServer: необработанное исключение при конвертации модели", e);
                        // A conversion failure is reported as a RepositoryException carrying a
                        // string resource id, not as the original exception.
                        emitter.onError(new RepositoryException(R.string.error_data_loading_failed));
                        return;
                    }

                    logger.d(TAG, "updateDataFromServer: уведомляем подписчиков onCurrentDataChanged");
                    // Set before setMemCache so that subscribers reacting to the subject already
                    // see isFirstDataLoaded() as true.
                    firstLoaded = true;
                    setMemCache(key, data);

                    emitter.onSuccess(new DataWrapper<>(data));
                } else {
                    // A null response, a rejected error code, an unsuccessful response or null
                    // data all end here with the same generic exception.
                    emitter.onError(new Exception("Ответ содержит ошибку"));
                }
            }, error -> {
                logger.e(TAG, String.format("<-- updateDataFromServer: Ошибка (eventCode = %s)", eventCode), error);
                emitter.onError(error);
            });
        });
    }
}
