/*
 * Drives UserActivity through Robolectric against the test server that AppServerTest provides.
 * Each test starts with a signed-in user inside the event and the profile already loaded. It then
 * acts on the screen's fields, toolbar menu and dialogs, and checks both the screen and the user
 * the server has stored. Effects that finish after a tap returns, such as saving, uploading and
 * closing, are awaited with waitFor polls instead of being read at once.
 */
package ru.melrovio.csis.ui.screens.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import stubserver.EventServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's profile against the stand-in server: shown, edited and saved, a
 * new avatar, the fields the screen rejects, leaving with changes, and signing out.
 */
public class UserActivityTest extends AppServerTest {

    /**
     * Started fresh in openTheProfile before each test; every helper below reads its views from
     * this activity.
     */
    private UserActivity user;

    @Before
    public void openTheProfile() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
        signIn(PHONE);
        user = start(UserActivity.class, new Intent(app, UserActivity.class));
        // The wait keys on the surname. Once that field shows the server's value the profile has
        // arrived, so the tests can compare the other fields without racing the load.
        waitFor("the profile", () -> text(R.id.act_user__surname_txt).equals("Петров"));
    }

    @Test
    public void showsTheServersUser() {
        assertEquals("Иван", text(R.id.act_user__name_txt));
        assertEquals("Сергеевич", text(R.id.act_user__patronymic_txt));
        assertEquals("+79990000001", text(R.id.act_user__phone_txt));
        assertFalse("the phone can be edited", user.findViewById(R.id.act_user__phone_txt).isEnabled());
        assertEquals("ivan.petrov@example.ru", text(R.id.act_user__email_txt));
    }

    @Test
    public void changingTheNameAndSavingChangesItOnTheServer() {
        field(R.id.act_user__name_txt).setText("Пётр");
        save();

        // The server is awaited before the toast, and the unchanged surname afterwards shows that
        // the save kept the fields it did not touch.
        waitFor("the name on the server", () -> "Пётр".equals(serverUser().name));
        waitFor("the save reported", () -> user.getString(R.string.act_user_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Петров", serverUser().surname);
    }

    @Test
    public void anEmptyNameFieldOrAnInvalidEmailShowsItsErrorAndSendsNothing() {
        field(R.id.act_user__surname_txt).setText("");
        field(R.id.act_user__email_txt).setText("ivan.petrov@");
        save();
        // The condition is true from the start, so this call is here for what waitFor does before
        // it checks, not for the check itself.
        waitFor("the tap handled", () -> true);

        assertError(R.id.act_user__surname_error, R.string.act_user_error_empty);
        assertError(R.id.act_user__email_error, R.string.act_user_error_email);
        assertEquals(View.GONE, user.findViewById(R.id.act_user__name_error).getVisibility());
        // The server's log holds no users/edit request, so validation stopped the save before any
        // network call, and the stored surname keeps its old value.
        assertTrue(server.requestLog().stream().noneMatch(line -> line.contains("users/edit")));
        assertEquals("Петров", serverUser().surname);

        // Correcting the field takes its error away.
        field(R.id.act_user__surname_txt).setText("Петров");
        assertEquals(View.GONE, user.findViewById(R.id.act_user__surname_error).getVisibility());
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedOnTheProfile() throws IOException {
        user.findViewById(R.id.act_user__pick_avatar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the tap on through the main looper.
        List<ShadowActivity.IntentForResult> pick = new ArrayList<>();
        // Each call to getNextStartedActivityForResult takes the entry off Robolectric's queue. An
        // intent seen on one poll is therefore kept in the list; otherwise a later poll would find
        // the queue empty and the wait would time out.
        waitFor("the gallery asked for a picture", () -> {
            ShadowActivity.IntentForResult next = shadowOf(user).getNextStartedActivityForResult();
            if (next != null) pick.add(next);
            return !pick.isEmpty();
        });
        assertEquals(Intent.ACTION_PICK, pick.get(0).intent.getAction());

        // Answers the pick as a gallery would, with RESULT_OK and the file's URI as the data; the
        // save that follows is what should carry the new photo to the server.
        shadowOf(user).receiveResult(pick.get(0).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        save();

        // The wait ends once imageId is anything but 1101, null included, since equals on a Long
        // is false for null. The next line then requires the server to hold an upload under that
        // id.
        waitFor("the new photo on the profile", () -> !Long.valueOf(1101).equals(serverUser().imageId));
        assertNotNull("the photo was not uploaded", server.uploadedImage(serverUser().imageId));
    }

    @Test
    public void leavingWithChangesAsksToSaveThem() {
        field(R.id.act_user__name_txt).setText("Пётр");
        // Another already-true condition, run so the edit is processed before onBackPressed checks
        // for changes.
        waitFor("the change noted", () -> true);
        user.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(user.getString(R.string.act_user_save_changes_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the dialog both saves and leaves: the name reaches the server and the
        // activity finishes.
        waitFor("the name on the server", () -> "Пётр".equals(serverUser().name));
        waitFor("the profile closed", user::isFinishing);
    }

    @Test
    public void signingOutAfterConfirmingLeavesTheAppSignedOut() {
        user.findViewById(R.id.act_user__logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(user.getString(R.string.act_user_logout_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After confirming, the activity finishes and the auth service reports no authorized user
        // and no current user at all.
        waitFor("the profile closed", user::isFinishing);
        assertFalse(app.getAuthService().isUserAuthorized());
        assertNull(app.getAuthService().getCurrentUser());
    }

    /**
     * Taps Save as the toolbar would. It waits until the menu has the item and the item is
     * enabled, then asserts that performIdentifierAction returned true, which happens only when
     * the item's action was handled.
     */
    private void save() {
        Toolbar toolbar = user.findViewById(R.id.act_user__toolbar);
        waitFor("saving offered", () -> toolbar.getMenu().findItem(R.id.user_menu_save) != null
                && toolbar.getMenu().findItem(R.id.user_menu_save).isEnabled());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.user_menu_save, 0));
    }

    /**
     * Both the visibility and the text are checked, so an error view shown with the wrong message
     * fails too.
     */
    private void assertError(int errorId, int messageId) {
        TextView error = user.findViewById(errorId);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(user.getString(messageId), error.getText().toString());
    }

    private EditText field(int id) {
        return user.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    /**
     * Asks the server again at each call, so polls inside waitFor see the latest stored record for
     * PHONE.
     */
    private EventServer.User serverUser() {
        return server.userByPhone(PHONE);
    }

    /** A picture in the app's files, as a gallery app would hand it over. */
    private File picture() throws IOException {
        // An 8x8 single-colour bitmap written as JPEG at quality 90 makes a small but decodable
        // image. The try block closes the stream before the file is returned, so the whole image
        // is on disk when the activity reads it.
        File file = new File(app.getFilesDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
