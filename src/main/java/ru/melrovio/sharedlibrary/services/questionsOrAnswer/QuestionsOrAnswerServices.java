/*
 * Wraps the question and answer calls of ApiService in RxJava streams that run the request on an
 * io thread and deliver results on the Android main thread. Each public method builds its stream
 * with create, so nothing is sent until a subscriber arrives, and every subscription issues a
 * fresh request. Inside, it subscribes to the ApiService stream and forwards the response. Any
 * error is logged under the QUESTIONS tag and forwarded, whether it comes through the stream or is
 * thrown while setting up the call. Only the two answer methods treat a null response as a
 * failure.
 */
package ru.melrovio.sharedlibrary.services.questionsOrAnswer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionDto;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class QuestionsOrAnswerServices {

  private ApiService apiService;
  private Logger logger;
  /**
   * Log tag shared by every error message this class writes.
   */
  private final String TAG = "QUESTIONS";

  public QuestionsOrAnswerServices(ApiService apiService, Logger logger){
    this.apiService = apiService;
    this.logger = logger;
  }

  public Observable<ResponseObject<List<QuestionDto>>> getAllQuestionAndAnswer(long eventId, long reference) {
    // Each item the API stream emits is passed on through onNext; an error is logged and then ends
    // the stream with onError.
    return Observable.create(e -> {
      try {
        apiService.getAllQuestion(eventId, reference)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(res -> {
            if (res != null) {
              e.onNext(res);
            } else {
              e.onNext(res);
            }
          }, err -> {
            logger.e(TAG, "<-- getAllQuestionAndAnswer ERROR", err);
            e.onError(err);
          });
      } catch (Exception err) {
        // Catches exceptions thrown synchronously while building or subscribing to the API call,
        // for example if apiService throws before returning a stream. Both ids are logged with the
        // error.
        logger.e(TAG, String.format("getAllQuestionAndAnswer exception (eventId = %s, reference = %s)",
          eventId, reference), err);
        e.onError(err);
      }
    });
  }

  public Single<ResponseObject> addQuestion(long eventId, long reference, CommentContentData data) {
    // Follows the same pattern as the list call but as a Single, so only the first response counts
    // and the emitter ignores later signals.
    return Single.create(e -> {
      try {
        apiService.addQuestions(eventId, reference, data)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(res -> {
            if (res != null) {
              e.onSuccess(res);
            } else {
              e.onSuccess(res);
            }
          }, err -> {
            logger.e(TAG, "<-- addQuestion ERROR", err);
            e.onError(err);
          });
      } catch (Exception err) {
        logger.e(TAG, String.format("addQuestion exception (eventId = %s, reference = %s)",
          eventId, reference), err);
        e.onError(err);
      }
    });
  }

  public Single<ResponseObject> editQuestion(long questionsId, long answerId) {
    return Single.create(e -> {
      try {
        apiService.editQuestions(questionsId, answerId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(res -> {
            if (res != null) {
              e.onSuccess(res);
            } else {
              e.onSuccess(res);
            }
          }, err -> {
            logger.e(TAG, "<-- editQuestion ERROR", err);
            e.onError(err);
          });
      } catch (Exception err) {
        logger.e(TAG, String.format("editQuestion exception (eventId = %s, reference = %s)",
          questionsId, answerId), err);
        e.onError(err);
      }
    });
  }

  /**
   * questionsId and answerId identify the pair to delete. As with every method here, the returned
   * Single does nothing until it is subscribed.
   */
  public Single<ResponseObject> removeQuestion(long questionsId, long answerId) {
    return Single.create(e -> {
      try {
        apiService.removeQuestions(questionsId, answerId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(res -> {
            if (res != null) {
              e.onSuccess(res);
            } else {
              e.onSuccess(res);
            }
          }, err -> {
            logger.e(TAG, "<-- removeQuestion ERROR", err);
            e.onError(err);
          });
      } catch (Exception err) {
        logger.e(TAG, String.format("removeQuestion exception (eventId = %s, reference = %s)",
          questionsId, answerId), err);
        e.onError(err);
      }
    });
  }

  public Single<ResponseObject> addAnswer(long eventId, long reference, CommentContentData data) {
    return Single.create(e -> {
      try {
        apiService.addAnswer(eventId, reference, data)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(res -> {
            // Unlike the question methods, a null response here is turned into an error, so
            // subscribers of addAnswer only receive non-null results.
            if (res != null) {
              e.onSuccess(res);
            } else {
              // The message embeds res, which is always null in this branch, so the text ends with
              // res = null.
              e.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
            }
          }, err -> {
            logger.e(TAG, "<-- addAnswer ERROR", err);
            e.onError(err);
          });
      } catch (Exception err) {
        logger.e(TAG, String.format("addAnswer exception (eventId = %s, reference = %s)",
          eventId, reference), err);
        e.onError(err);
      }
    });
  }

  public Single<ResponseObject> removeAnswer(long questionId, long answerId) {
    return Single.create(e -> {
      try {
        apiService.removeAnswer(questionId, answerId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(res -> {
            if (res != null) {
              e.onSuccess(res);
            } else {
              // Mirrors addAnswer: a non-null response succeeds and null becomes an error with the
              // same message.
              e.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
            }
          }, err -> {
            logger.e(TAG, "<-- removeAnswer ERROR", err);
            e.onError(err);
          });
      } catch (Exception err) {
        logger.e(TAG, String.format("removeAnswer exception (eventId = %s, reference = %s)",
          questionId, answerId), err);
        e.onError(err);
      }
    });
  }
}
