package ru.melrovio.sharedlibrary.services.pushNotifications.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.melrovio.csis.AppServerTest;

public class AppFirebaseInstanceIDServiceTest extends AppServerTest {

    @Test
    public void probe() {
        System.out.println("PROBE before: " + FirebaseInstanceId.getInstance().getToken());
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|100000000001|*", "{\"token\":\"fcm-token-1\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        System.out.println("PROBE after: " + FirebaseInstanceId.getInstance().getToken());
    }
}
