package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.melrovio.csis.AppServerTest;

import static org.junit.Assert.assertTrue;

/**
 * Issue 20: a new FCM token reaches the server's push/device through FirebaseFcmTokenRepository,
 * from the 15-minute sync job or at sign-in, and only for a signed-in user.
 */
public class AppFirebaseInstanceIDServiceTest extends AppServerTest {

    private static final String USER_ID = "10000000-0000-4000-8000-000000000001";
    private static final String TOKEN = "fcm-token-ivan-1";

    @Test
    public void aNewTokenOfTheSignedInUserReachesTheServer() {
        signIn(PHONE);

        newToken(TOKEN);
        runTheSyncJob();

        waitFor("the token on the server", () -> server.pushRegistrations().stream()
                .anyMatch(p -> p.deviceToken().equals(TOKEN) && p.userId().equals(USER_ID)));
    }

    @Test
    public void aTokenIsSentOnlyOnceTheUserSignsIn() {
        newToken(TOKEN);
        runTheSyncJob();
        waitFor("the job done", () -> true);
        assertTrue(server.pushRegistrations().isEmpty());

        signIn(PHONE);
        waitFor("the token on the server", () -> server.pushRegistrations().stream()
                .anyMatch(p -> p.deviceToken().equals(TOKEN) && p.userId().equals(USER_ID)));
    }

    /**
     * Firebase keeps a new token in its own store, then starts the app's INSTANCE_ID_EVENT service,
     * which reads it from there; the service's work runs off the main thread.
     */
    private void newToken(String token) {
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(ru.melrovio.csis.R.string.gcm_defaultSenderId) + "|*",
                        "{\"token\":\"" + token + "\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}")
                .commit();
        Robolectric.buildService(AppFirebaseInstanceIDService.class).create().startCommand(0, 1);
        waitFor("the token stored", () -> token.equals(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("FCM_TOKEN_KEY", "")));
    }

    /** The system runs the job App scheduled. */
    private void runTheSyncJob() {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(scheduler.getAllPendingJobs().stream().map(JobInfo::getService)
                .anyMatch(c -> c.getClassName().equals(SyncFirebaseFcmTokenJobService.class.getName())));
        Robolectric.buildService(SyncFirebaseFcmTokenJobService.class).create().get().onStartJob(null);
    }
}
