/*
 * Wraps ApiService comment calls in RxJava Singles that emit the textual success flag of the
 * response. Each subscription to a returned Single starts a fresh request on the io scheduler and
 * delivers the outcome on the Android main thread. The two methods differ in failure handling:
 * adding reports failures as the value "false", removing reports them as errors.
 */
package ru.melrovio.sharedlibrary.services.comments;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class Comments {
    private final String TAG = "COMMENTS";
    private ApiService apiService;
    private Logger logger;

    public Comments(Context context, ApiService apiService, Logger logger) {

        this.apiService = apiService;
        this.logger = logger;
    }

    /**
     * Never signals an error for a null response or a failed request: both emit "false" (the
     * failure is logged), so callers cannot tell a rejected add from a network failure; only an
     * exception thrown while building the request reaches onError. For example, res.success true
     * yields "true".
     */
    public Single<String> addComments(long eventId, String reference, CommentContentData comment) {
        return Single.create(emitter -> {
            try {
                this.apiService.addComment(eventId, reference, comment)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            if (res != null) {
                                emitter.onSuccess(String.valueOf(res.success));
                            } else {
                                emitter.onSuccess("false");
                            }
                        }, error -> {
                            logger.e(TAG, "<-- addLike ERROR", error);
                            emitter.onSuccess("false");
                        });
            } catch (Exception ex) {
                logger.e(TAG, String.format("addLike exception (eventId = %s, reference = %s)", eventId, reference), ex);
                emitter.onError(ex);
            }
        });
    }

    /**
     * Unlike addComments, a null response and a request error both end in onError with the cause;
     * a non-null response emits the textual res.success.
     */
    public Single<String> removeComment(long eventId, Integer commentId) {
        return Single.create(emitter -> {
            try {
                this.apiService.removeComment(eventId, commentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            if (res != null) {
                                emitter.onSuccess(String.valueOf(res.success));
                            } else {
                                emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                            }
                        }, error -> {
                            logger.e(TAG, "<-- addLike ERROR", error);
                            emitter.onError(error);
                        });
            } catch (Exception ex) {
                logger.e(TAG, String.format("addLike exception (eventId = %s, reference = %s)", eventId, commentId), ex);
                emitter.onError(ex);
            }
        });
    }

}
