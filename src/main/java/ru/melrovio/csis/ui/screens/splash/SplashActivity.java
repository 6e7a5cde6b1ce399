/*
 * Hosts the splash layout and gives SplashPresenter its screen actions: a configuration error
 * dialog that closes the screen, and a push message dialog started as its own activity. The screen
 * also closes itself whenever it stops.
 */
package ru.melrovio.csis.ui.screens.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseActivity;
import ru.melrovio.csis.ui.screens.pushDialog.PushDialogActivity;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
    @Inject
    AuthorizationService authService;

    @Inject
    NavigationService navigationService;

    @Inject
    PushNotificationsService push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        isTaskRoot();
    }

    @Override
    protected boolean checkAppInit() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showUrlMissing() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.title_error_configuration));
        alertDialog.setMessage(getString(R.string.error_configuration_url_text));
        // Pressing OK dismisses the dialog and also finishes the activity, so a missing server URL
        // leaves no splash screen behind.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        alertDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Finishing on every stop keeps the splash out of the back stack once another screen
        // covers it. This includes the already-initialized path, where the presenter also calls
        // finish itself.
        finish();
    }

    @Override
    public void navigateToDialog(String title, String body) {
        // The title and body reach PushDialogActivity only through the intent that its
        // createIntent builds.
        startActivity(PushDialogActivity.createIntent(getApplicationContext(), title, body));
    }
}
