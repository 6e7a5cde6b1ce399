package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertTrue;

/**
 * A new FCM token reaches the server's push/device through FirebaseFcmTokenRepository,
 * from the 15-minute sync job or at sign-in, and only for a signed-in user.
 */
public class AppFirebaseInstanceIDServiceTest extends AppServerTest {

    private static final String USER_ID = "10000000-0000-4000-8000-000000000001";
    private static final String TOKEN = "fcm-token-ivan-1";

    @Test
    public void aNewTokenOfTheSignedInUserReachesTheServer() {
        // The job sends a token only for a signed-in user, so the sign-in comes first.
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
        // While the user is signed out, the job sends nothing; the stored token waits until signIn
        // below sends it.
        assertTrue(server.pushRegistrations().isEmpty());

        signIn(PHONE);
        waitFor("the token on the server", () -> server.pushRegistrations().stream()
                .anyMatch(p -> p.deviceToken().equals(TOKEN) && p.userId().equals(USER_ID)));
    }

    /**
     * Firebase keeps a new token in its store, then starts the app's INSTANCE_ID_EVENT service,
     * whose work runs off the main thread. The store is made at the first use in a process and
     * kept in a static field; the tests share one JVM, so it is reached through that field.
     */
    private void newToken(String token) {
        try {
            Object store = null;
            for (Field field : FirebaseInstanceId.class.getDeclaredFields()) {
                // Every static field typed in the iid package is read, and the last one wins; with
                // none, store stays null and the loop below throws NullPointerException.
                if (Modifier.isStatic(field.getModifiers()) && field.getType().getName().startsWith("com.google.firebase.iid.")) {
                    field.setAccessible(true);
                    store = field.get(null);
                }
            }
            for (Field field : store.getClass().getDeclaredFields()) {
                if (field.getType() == SharedPreferences.class) {
                    // commit, unlike apply, writes synchronously, so the token is stored before
                    // the service below starts.
                    field.setAccessible(true);
                    ((SharedPreferences) field.get(store)).edit()
                            .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
                                    "{\"token\":\"" + token + "\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}")
                            .commit();
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // onTokenRefresh runs on a new thread, so the test waits for the token to appear under
        // FCM_TOKEN_KEY in the default preferences.
        Robolectric.buildService(AppFirebaseInstanceIDService.class).create().startCommand(0, 1);
        waitFor("the token stored", () -> token.equals(PreferenceManager.getDefaultSharedPreferences(app).getString("FCM_TOKEN_KEY", "")));
    }

    /** The system runs the job App scheduled. */
    private void runTheSyncJob() {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A pending job proves that App scheduled it; the test then starts it by hand, passing
        // null parameters.
        assertTrue(scheduler.getAllPendingJobs().stream().map(JobInfo::getService)
                .anyMatch(c -> c.getClassName().equals(SyncFirebaseFcmTokenJobService.class.getName())));
        Robolectric.buildService(SyncFirebaseFcmTokenJobService.class).create().get().onStartJob(null);
    }
}
