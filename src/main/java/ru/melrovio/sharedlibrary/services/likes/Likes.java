/*
 * Wraps the like and dislike endpoints of ApiService as RxJava Singles, doing nothing until the
 * returned Single is subscribed. On subscription, each method subscribes to the matching
 * ApiService call on the io scheduler, receives its result on the Android main thread, and relays
 * the outcome to its own emitter. Count queries are turned into LikesCount through
 * ApiToDomainModelConverter, while state queries and mutations emit a single response field as
 * text. A missing response or body becomes a generic Exception, and request failures are logged
 * through Logger under TAG and passed on unchanged.
 */
package ru.melrovio.sharedlibrary.services.likes;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.LikesCount;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class Likes {
    private ApiService apiService;
    private Logger logger;
    /**
     * Tag passed with every logger.e call in this class, so all of its error reports share one log
     * tag.
     */
    private final String TAG = "LIKES";


    public Likes(Context context, ApiService apiService, Logger logger) {
        this.apiService = apiService;
        this.logger = logger;
    }

    /**
     * Emits the like count for the given id and type, both forwarded to the API unchanged; the
     * result comes from converting res.data.
     */
    public Single<LikesCount> getAllLikesCount(long id, String type){
        // The inner subscription's Disposable is handed to the emitter, so disposing the returned
        // Single also cancels the network request.
        return Single.create(emitter -> {
            try{
                emitter.setDisposable(this.apiService.getAllLikes(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    // Both the response and its data must be non-null; otherwise
                                    // the Single fails with a message built from res, which prints
                                    // as "null" when the response itself is missing.
                                    if(res != null && res.data != null){
                                        // A new converter is created for each response, so no
                                        // converter state is shared between calls.
                                        LikesCount likesCount = new ApiToDomainModelConverter().convertLikesCount(res.data);
                                        emitter.onSuccess(likesCount);
                                    }else{
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    // Request failures are logged with the throwable and then
                                    // forwarded to the subscriber as the same error object.
                                    logger.e(TAG, "<-- getAllLikesCount ERROR", err);
                                    emitter.onError(err);
                                }
                        ));
            }catch (Exception exc){
                logger.e(TAG, String.format("getAllLikesCount exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }

    /**
     * Same flow as the likes count, but calls getAllDislikes, and the converted res.data becomes
     * the emitted LikesCount.
     */
    public Single<LikesCount> getAllDislikesCount(long id, String type){
        return Single.create(emitter -> {
            try{
                this.apiService.getAllDislikes(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    if(res != null && res.data != null){
                                        LikesCount likesCount = new ApiToDomainModelConverter().convertLikesCount(res.data);
                                        emitter.onSuccess(likesCount);
                                    }else {
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    logger.e(TAG, "<-- getAllDislikesCount ERROR", err);
                                    emitter.onError(err);
                                }
                        );
            }catch (Exception exc){
                logger.e(TAG, String.format("getAllDislikesCount exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }

    /**
     * Sends a like for id and type and emits the text form of res.success.
     */
    public Single<String> addLike(long id, String type){
        return Single.create(emitter -> {
            try{
                this.apiService.addLike(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    // Only a null response counts as a failure here; res.data is
                                    // not required, and a response whose success field is false
                                    // still arrives through onSuccess, so callers must inspect the
                                    // emitted string.
                                    if(res != null){
                                        emitter.onSuccess(String.valueOf(res.success));
                                    }else {
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    logger.e(TAG, "<-- addLike ERROR", err);
                                    emitter.onError(err);
                                }
                        );
            }catch (Exception exc){
                logger.e(TAG, String.format("addLike exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }

    /**
     * Same shape as addLike but calls addDislike; the emitted value is again
     * String.valueOf(res.success).
     */
    public Single<String> addDislike(long id, String type){
        return Single.create(emitter -> {
            try{
                this.apiService.addDislike(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    if(res != null){
                                        emitter.onSuccess(String.valueOf(res.success));
                                    }else {
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    logger.e(TAG, "<-- addDislike ERROR", err);
                                    emitter.onError(err);
                                }
                        );
            }catch (Exception exc){
                logger.e(TAG, String.format("addDislike exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }

    /**
     * Asks whether the item is liked and emits String.valueOf(res.data.isLiked), so callers
     * receive text rather than a boolean and must parse it.
     */
    public Single<String> getLike(long id, String type){
        return Single.create(emitter -> {
            try{
                this.apiService.getLike(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    // Unlike the mutation methods, this query needs res.data as
                                    // well, because the emitted value is read from it.
                                    if(res != null && res.data != null){
                                        emitter.onSuccess(String.valueOf(res.data.isLiked));
                                    }else {
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    logger.e(TAG, "<-- getLike ERROR", err);
                                    emitter.onError(err);
                                }
                        );
            }catch (Exception exc){
                logger.e(TAG, String.format("getLike exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }

    /**
     * Mirror of getLike for dislikes: it requires res and res.data and emits the text form of
     * res.data.isDisliked.
     */
    public Single<String> getDislike(long id, String type){
        return Single.create(emitter -> {
            try{
                this.apiService.getDislike(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    if(res != null && res.data != null){
                                        emitter.onSuccess(String.valueOf(res.data.isDisliked));
                                    }else {
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    logger.e(TAG, "<-- getDislike ERROR", err);
                                    emitter.onError(err);
                                }
                        );
            }catch (Exception exc){
                logger.e(TAG, String.format("getDislike exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }

    /**
     * Calls removeLikes for id and type and, like the add methods, needs only a non-null response,
     * emitting the text of res.success.
     */
    public Single<String> removeLikes(long id, String type){
        return Single.create(emitter -> {
            try{
                this.apiService.removeLikes(id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res->{
                                    if(res != null){
                                        emitter.onSuccess(String.valueOf(res.success));
                                    }else {
                                        emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                                    }
                                },
                                err->{
                                    logger.e(TAG, "<-- addLike ERROR", err);
                                    emitter.onError(err);
                                }
                        );
            }catch (Exception exc){
                logger.e(TAG, String.format("addLike exception (eventId = %s, reference = %s)", id, type), exc);
                emitter.onError(exc);
            }
        });
    }
}
