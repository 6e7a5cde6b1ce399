/*
 * Template for repositories tied to the authorized event: requestData first emits cached data
 * (from memory, or else from the subclass's loadFromCache), then fresh server data, through the
 * hooks requestData(eventCode, eventId), saveToCache, loadFromCache and convertFromServerModel.
 * The memory cache, firstLoaded flag and onCurrentDataChanged subject are shared state.
 * setMemCache updates the cache and pushes it to the subject. resetRepository clears all three
 * whenever the authorization service reports an event change. Loading runs on io threads, while
 * the reset handler runs on the Android main thread.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public abstract class BaseEventRepositoryImpl<TData, TApiData> implements BaseEventRepository<TData> {
    /**
     * Static and reassigned in every constructor, so all subclasses share one value: the class
     * name of the most recently constructed repository.
     */
    protected static String TAG;
    protected AuthorizationService authService;
    protected AppSettingsService settings;
    protected Logger logger;
    /**
     * Replaced by a new subject in resetRepository, so a caller holding the old reference gets no
     * later updates; fetch it again through onCurrentDataChanged() after a reset.
     */
    protected BehaviorSubject<DataWrapper<TData>> onCurrentDataChanged;
    /**
     * Set to true only after a server response has been converted; a cache hit never sets it.
     */
    protected boolean firstLoaded;
    private TData memoryCached;
    /**
     * User id recorded after a successful server save, starting at 0; the memory copy is reused
     * only while the authorized user still matches it.
     */
    private long userId;

    public BaseEventRepositoryImpl(Logger logger, AuthorizationService authService, AppSettingsService settings) {
        TAG = getClass().getName();
        this.logger = logger;
        this.authService = authService;
        this.settings = settings;
        this.onCurrentDataChanged = BehaviorSubject.create();
        // Runs before any subclass constructor body, so an override of subscribeOnContextChanging
        // cannot rely on subclass fields.
        this.subscribeOnContextChanging();
    }

    @Override
    public BehaviorSubject<DataWrapper<TData>> onCurrentDataChanged() {
        return onCurrentDataChanged;
    }

    @Override
    public TData getMemCachedData() {
        return memoryCached;
    }

    protected void subscribeOnContextChanging() {
        // The emitted event id is ignored; any change triggers a full reset on the main thread.
        authService.onAuthorizedEventChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventId -> resetRepository());
    }

    private void setMemCache(TData data) {
        this.memoryCached = data;
        // Every write is pushed to subscribers, including null, so a reset emits a wrapper holding
        // null rather than nothing.
        onCurrentDataChanged.onNext(new DataWrapper<>(this.memoryCached));
    }

    protected void resetRepository() {
        // The subject is swapped before setMemCache(null), so the null wrapper goes to the new
        // subject and becomes its replayed value; old subscribers see no reset.
        onCurrentDataChanged = BehaviorSubject.create();
        firstLoaded = false;
        setMemCache(null);
    }


    @Override
    public boolean isFirstDataLoaded() {
        return firstLoaded;
    }

    /**
     * Gate for requestData; subclasses can override it to add conditions beyond a valid event
     * code.
     */
    protected boolean canPerformUpdate() {
        return authService.hasValidEventCode();
    }

    /**
     * Метод запроса данных по умолчанию для репозитории, используется запрос только по событию
     * Определяет последовательность обращения к кэшу и серверу.
     *
     * @return Потоковый возврат данных (используется один ивент в который может быть вернуто несколько раз данные).
     * Сначала идет обращение к кэшу (в данном случае к БД), потом к серверу.
     */
    @Override
    public Observable<RepositoryData<TData>> requestData() {

        //если нельзя обновить данные, то возвращается пустой результат
        return Observable.create(x -> {
            if (!canPerformUpdate()) {
                // Emits one result with null data and false, then returns without completing and
                // without touching the cache or the server.
                x.onNext(new RepositoryData<>(null, false));
                return;
            }

            // Read once, so the cache and server steps both use the same event even if
            // authorization changes in between.
            String eventCode = authService.getEventCode();
            long eventId = authService.getEventId();

            // The server request starts from inside the cache step's success callback, so the
            // cache is always read before the server.
            updateEventDataFromCache(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(dataFromDatabaseWrapper -> {
                        // An empty cache emits nothing; cached results go out with true as the
                        // second argument, server results with false.
                        if (dataFromDatabaseWrapper != null && dataFromDatabaseWrapper.getData() != null) {
                            x.onNext(new RepositoryData<TData>(dataFromDatabaseWrapper.getData(), true));
                        }

                        // Started even after a cache hit, so a subscriber usually gets two
                        // emissions, cached data then server data; a server failure reaches
                        // onError after the cached value was already emitted.
                        updateDataFromServer(eventCode, eventId)
                                .subscribeOn(Schedulers.io())
                                .subscribe(dataFromServerWrapper -> x.onNext(new RepositoryData<TData>(dataFromServerWrapper.getData(), false)), x::onError);

                    }, x::onError);
        });
    }


    /**
     * Выполнение обновления данных из кэша
     *
     * @param eventId id события
     * @return Single - объект, возвращающий значение или exception
     */
    private Single<DataWrapper<TData>> updateEventDataFromCache(long eventId) {
        return Single.create(x -> {
            try {
                logger.d(TAG, String.format("updateEventDataFromCache: eventId = %s", eventId));

                // Example: memoryCached was filled for user 5 but getUserId() now returns 7, so
                // this check fails and the data is reloaded through loadFromCache.
                if (memoryCached != null && authService.getUserId() == userId) {
                    logger.d(TAG, "updateEventDataFromCache: возвращены данные из памяти");
                    x.onSuccess(new DataWrapper<>(memoryCached));
                    return;
                }

                logger.d(TAG, "updateEventDataFromCache: загрузка данных из кэша");
                TApiData dataFromDb = loadFromCache(eventId);
                // Whatever loadFromCache returns goes straight into convertFromServerModel, so
                // that hook must handle what loadFromCache gives when nothing is stored.
                TData convertData = convertFromServerModel(dataFromDb);
                if (convertData != null) {
                    logger.d(TAG, "updateEventDataFromCache: получены данные из кэша");
                    // A cache hit also refreshes the memory copy and notifies
                    // onCurrentDataChanged, but leaves firstLoaded false.
                    setMemCache(convertData);
                    x.onSuccess(new DataWrapper<TData>(convertData));
                } else {
                    logger.d(TAG, "updateEventDataFromCache: данные в кэше отсутствуют");
                    // A miss succeeds with an empty wrapper instead of failing, so requestData
                    // still goes on to the server.
                    x.onSuccess(new DataWrapper<TData>(null));
                }
            } catch (Exception ex) {
                logger.e(TAG, "updateEventDataFromCache: необработанное исключение " + ex.getClass().getName(), ex);
                // Any exception from the hooks fails this Single, which makes requestData emit
                // onError and skip the server request.
                x.onError(ex);
            }
        });
    }

    /**
     * Комплексное выполнение обновления данных с сервера
     *
     * @return Single - объект, возвращающий значение или exception
     */
    private Single<DataWrapper<TData>> updateDataFromServer(String eventCode, long eventId) {
        return Single.create(x -> {
            logger.d(TAG, String.format("--> updateDataFromServer: request (eventCode = %s)", eventCode));

            // Calls the abstract two-argument requestData hook, not the public no-argument
            // requestData.
            requestData(eventCode, eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        logger.d(TAG, String.format("<-- updateDataFromServer: Ответ сервера - ОК (eventCode = %s, res = %s)", eventCode, res));
                        // Checks run left to right, so handleErrorCode is reached only for a
                        // non-null response, and success and data are checked only after it
                        // accepts the code.
                        if (res == null || !authService.handleErrorCode(res.errorCode) || res.success == false || res.data == null) {
                            x.onError(new Exception("Ответ содержит ошибку"));
                            return;
                        }

                        // A save failure is logged and swallowed: conversion and notification
                        // still go ahead, but userId is not updated, so the memory copy may not
                        // match the current user later.
                        try {
                            logger.d(TAG, "updateDataFromServer: сохранение в кэш");
                            saveToCache(res);
                            userId = authService.getUserId();
                        } catch (Exception ex) {
                            logger.e(TAG, "updateDataFromServer: необработанное исключение при сохранени ив кэш", ex);
                        }

                        TData clientData = null;
                        try {
                            logger.d(TAG, "updateDataFromServer: преобразование в доменную модель");
                            clientData = convertFromServerModel(res.data);
                        } catch (Exception ex) {
                            logger.e(TAG, "updateDataFromServer: необработанное исключение при конвертации модели", ex);
                            x.onError(new RepositoryException(R.string.error_data_loading_failed));
                            return;
                        }


                        logger.d(TAG, "updateDataFromServer: уведомляем подписчиков onCurrentDataChanged");
                        // Set together with the cache only after conversion succeeds, so
                        // isFirstDataLoaded means at least one server load succeeded since the
                        // last reset.
                        firstLoaded = true;
                        setMemCache(clientData);

                        x.onSuccess(new DataWrapper<TData>(clientData));
                    }, err -> {
                        // Errors from the request hook pass through unchanged after logging.
                        logger.e(TAG, String.format("<-- updateDataFromServer: Ошибка (eventCode = %s)", eventCode), err);
                        x.onError(err);
                    });

        });
    }

    /**
     * Each response the hook emits is saved and converted, but the enclosing Single delivers only
     * the first result.
     */
    protected abstract Observable<ResponseObject<TApiData>> requestData(String eventCode, long eventId);

    /**
     * Receives the whole response, not just its data, and runs before convertFromServerModel.
     */
    protected abstract void saveToCache(ResponseObject<TApiData> responseObject);

    /**
     * Runs on an io thread with the event id read when requestData was called.
     */
    protected abstract TApiData loadFromCache(long eventId);

    /**
     * Used for both server data and cached data, so the cache must store the same API type that
     * the server returns.
     */
    protected abstract TData convertFromServerModel(TApiData apiData);
}
