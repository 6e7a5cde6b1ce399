/*
 * When the user is authorized, runs the repository's token sync on an io thread and tells the
 * scheduler the job is done once the sync ends, whether it succeeded or failed.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import android.app.job.JobParameters;
import android.app.job.JobService;

import dagger.android.AndroidInjection;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.melrovio.sharedlibrary.data.repositories.firebaseFcmToken.FirebaseFcmTokenRepository;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;

/**
 * Синхронизация токена Firebase FCM с сервером.
 */
public class SyncFirebaseFcmTokenJobService extends JobService {

  private static final String TAG = SyncFirebaseFcmTokenJobService.class.getName();

  @Inject
  Logger logger;

  @Inject
  FirebaseFcmTokenRepository repository;

  @Inject
  AuthorizationService authorizationService;

  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate, so the logger, repository and authorization
    // service are set before any job callback runs.
    AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override
  public boolean onStartJob(JobParameters jobParameters) {
    logger.d(TAG, "onStartJob");
    if (authorizationService.isUserAuthorized()) {
      repository.syncToken()
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .doFinally(() -> jobFinished(jobParameters, false))
          .subscribe(() -> {}, throwable -> logger.d(TAG, "syncToken error: " + throwable));
      // Returning true keeps the job alive until jobFinished is called from doFinally, where false
      // means no reschedule. The false below ends the job at once when no user is authorized.
      return true;
    }

    return false;
  }

  @Override
  public boolean onStopJob(JobParameters jobParameters) {
    logger.d(TAG, "onStopJob");
    return false;
  }
}
