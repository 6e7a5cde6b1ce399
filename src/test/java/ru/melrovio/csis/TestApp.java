package ru.melrovio.csis;

import com.google.firebase.FirebaseApp;

/**
 * The app as Robolectric starts it. On a device the manifest's FirebaseInitProvider sets up
 * FirebaseApp before App.onCreate; Robolectric starts no content provider, so this does its one
 * call first and then runs App.onCreate whole.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // Must come before super.onCreate, as on a device, where FirebaseApp exists first.
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
