/*
 * Sets up the process-wide application object. On start it installs leak detection, initialises
 * Joda time, has Dagger fill its injected fields, creates notification channels, registers with
 * EventBus, installs a global RxJava error handler, subscribes to two Firebase topics and
 * schedules a periodic token-sync job. The injected services are then reached through getters or
 * the static getInstance, and the two dispatching injectors let Dagger inject activities and
 * services. Steps that use logger or navService depend on injection having run earlier in
 * onCreate. An EventBus request for the auth screen is routed to the navigation service on the
 * main thread.
 */
package ru.melrovio.csis;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.melrovio.csis.di.DaggerAppComponent;
import ru.melrovio.sharedlibrary.events.OpenAuthScreenNeededEvent;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.firebase.SyncFirebaseFcmTokenJobService;

public class App extends Application
        implements HasActivityInjector, HasServiceInjector {

    public boolean Initialized;

    /**
     * Set in onCreate, so getInstance returns null before that runs and in the leak analyzer
     * process, which returns early.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Inject AuthorizationService authService;
    public AuthorizationService getAuthService() {
        return authService;
    }

    @Inject Favorites favorites;
    public Favorites getFavorites() {
        return favorites;
    }

    /**
     * Holds what LeakCanary.install returned; stays null in the analyzer process.
     */
    private RefWatcher refWatcher;

    public RefWatcher getRefWatcher(Context context) {
        return this.refWatcher;
    }

    /**
     * Returned by activityInjector and serviceInjector below, which Dagger's Android support calls
     * to inject activities and services.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    ImageLoader imageLoader;

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Inject
    NavigationService navService;

    @Inject
    Logger logger;

    /**
     * Fully qualified class name, used as the log tag.
     */
    final String TAG = App.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();

        // In LeakCanary's separate analysis process all further setup is skipped, leaving every
        // injected field and the static instance unset.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        this.refWatcher = LeakCanary.install(this);
        instance = this;

        JodaTimeAndroid.init(this);

        // Must run before anything that touches logger or navService: the EventBus subscriber and
        // the job scheduling below both use them.
        DaggerAppComponent.builder().application(this).build().inject(this);

        createChannels();

        // From here on onOpenAuthScreenNeededEvent receives posted events.
        EventBus.getDefault().register(this);

        attachRxErrorHandler();

        // Subscribes this device to two Firebase topics so messages sent to either topic reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("broadcast");
        FirebaseMessaging.getInstance().subscribeToTopic("broadcast_android");

        runFirebaseFcmSyncJob();
    }

    /**
     * Fixed job id, so the scheduler sees the job built on each start as the same job.
     */
    private static final int SYNC_FCM_TOKEN_JOB_ID = 1;

    private void runFirebaseFcmSyncJob() {
        ComponentName serviceComponent = new ComponentName(this, SyncFirebaseFcmTokenJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(SYNC_FCM_TOKEN_JOB_ID, serviceComponent);
        // 900000 ms is 15 minutes between runs.
        builder.setPeriodic(900000L);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // Persisted jobs are kept across device reboots.
        builder.setPersisted(true);

        JobInfo jobInfo = builder.build();
        JobScheduler jobScheduler =
                (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Cancelling first drops any earlier job with this id so the newly built parameters apply.
        jobScheduler.cancel(SYNC_FCM_TOKEN_JOB_ID);
        jobScheduler.schedule(jobInfo);

        // The logged outcome is the return value of the schedule call made in this condition.
        if (jobScheduler.schedule(jobInfo) == JobScheduler.RESULT_SUCCESS) {
            logger.d(TAG, "runFirebaseFcmSyncJob: Job scheduled!");
        } else {
            logger.d(TAG, "runFirebaseFcmSyncJob: Job not scheduled!");
        }
    }

    /**
     * Installs a process-wide handler for RxJava errors that no subscriber can receive, such as
     * those raised after a stream was disposed.
     */
    private void attachRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(e -> {

            // RxJava wraps such errors in UndeliverableException, so the real cause is examined
            // instead.
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            // Network and I/O failures, such as a dropped connection, are ignored.
            if ((e instanceof IOException) || (e instanceof SocketException)) {
                // пропускаем исключения о разорванном соединении
                return;
            }
            if (e instanceof InterruptedException) {
                // пропускаем прерывание потока
                return;
            }
            // Programming errors are handed to the current thread's uncaught exception handler,
            // which normally ends the app, instead of being dropped.
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // ошибочность приложения
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                // ошибочность приложения
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            // Any other type is only logged as a warning.
            logger.w("App", "Undeliverable exception received, not sure what to do", e);

        });
    }

    /**
     * EventBus delivers this on the main thread, so navigation may touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAuthScreenNeededEvent(OpenAuthScreenNeededEvent event) {
        logger.d(TAG, "OpenAuthScreenNeededEvent");
        navService.showAuthScreen();
    }

    public void createChannels() {
        // NotificationChannel exists only from Android 8.0 (API 26); older versions need no
        // channels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        addSysNotificationChannel(manager);
        addPushNotificationChannel(manager);
    }

    private void addSysNotificationChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        // Channel id comes from a string resource and the second argument is the name shown to the
        // user; low importance means no sound.
        NotificationChannel channelSys = new NotificationChannel(
                getString(R.string.notification_channel_sys),
                "Системные уведомления",
                NotificationManager.IMPORTANCE_LOW);
        // Lights are disabled on both channels.
        channelSys.enableLights(false);
        manager.createNotificationChannel(channelSys);
    }

    private void addPushNotificationChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channelPush = new NotificationChannel(
                getString(R.string.notification_channel_push),
                "Push уведомления",
                NotificationManager.IMPORTANCE_LOW);
        channelPush.enableLights(false);
        manager.createNotificationChannel(channelPush);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    /**
     * Integer ids for notifications: push kinds use 1000 to 1004 and the gallery save uses 2000,
     * so they don't collide.
     */
    public static class NotificationTags {
        public static final int GALLERY_SAVE = 2000;
        public static class Push {
            public static final int INFO = 1000;
            public static final int EVENT_INFO = 1001;
            public static final int EVENT_FAV_BEGINING = 1002;
            public static final int EVENT_GALLERY_ADD = 1003;
            public static final int EVENT_NEWS_ADD = 1004;
        }
    }
}
