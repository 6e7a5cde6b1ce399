/*
 * Drives the event gallery screens in Robolectric against the test server: listing and opening
 * photos, uploading a picked image with a description, refusing a send with no image, and deleting
 * one's own photo. Each test starts from setUp, with the app initialized, signed in and inside the
 * event. Robolectric only records the activities a screen starts, so each test takes the recorded
 * intent and starts the next screen itself. Helpers read grid cells through the adapter and fire
 * toolbar menu actions directly, so the tests do not depend on touch dispatch.
 */
package ru.melrovio.csis.ui.screens.gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.gallery.ImagesAdapter;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import stubserver.EventServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event's gallery against the stand-in server, signed in as the seed user
 * +79990000001, who took photo 403.
 */
public class GalleryActivityTest extends AppServerTest {

    /**
     * Runs before every test; signing in comes before entering the event, so every screen below
     * loads as the signed-in user.
     */
    @Before
    public void signedInAndEntered() {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
    }

    @Test
    public void showsTheServersPhotosAndAPhotosScreenShowsItsDescription() {
        // The grid must list ids newest first, 403, 402, 401; any extra photo in the list would
        // break the equality.
        GalleryActivity gallery = start(GalleryActivity.class, new Intent(app, GalleryActivity.class));
        // Мария's pending 404 is hers only.
        waitFor("the photos", () -> photoIds(gallery).equals(List.of(403L, 402L, 401L)));

        GridView grid = gallery.findViewById(R.id.act_gallery__grid);
        // Taps within 0.9 s of the phone's start are taken as repeats; Robolectric's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 2 is the third cell, photo 401, given the order 403, 402, 401 checked above.
        grid.performItemClick(cell(grid, 2), 2, 0);
        // The tap only records an intent; the viewer is started from that intent below, so it
        // carries the extras the gallery put in it.
        Intent opened = nextStarted(gallery);
        assertEquals(GalleryViewImageActivity.class.getName(), opened.getComponent().getClassName());

        GalleryViewImageActivity photo = start(GalleryViewImageActivity.class, opened);
        waitFor("the description", () -> "Открытие форума".equals(
                ((TextView) photo.findViewById(R.id.act_gallery_first_comment__text)).getText().toString()));
    }

    @Test
    public void aPickedImageWithADescriptionIsUploadedAndFiledForModeration() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, new Intent(app, GalleryActivity.class));
        // Adding first shows a confirmation dialog, and its positive button leads on to the image
        // picker.
        tapMenu(gallery, R.id.act_gallery__toolbar, R.id.gallery_add_image_menu_item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work, so the picker intent has been recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = pngFile();
        // The picked file comes back as a file URI with RESULT_OK, as a gallery app would hand it
        // back.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The gallery may record other intents first, so started() skips them until it finds the
        // add screen's.
        Intent addIntent = started(gallery, GalleryAddImageActivity.class);
        GalleryAddImageActivity add = start(GalleryAddImageActivity.class, addIntent);
        // Waiting for the send item to be enabled shows that the picked image has loaded on the
        // add screen.
        waitFor("the image shown", () -> menuItem(add, R.id.act_gallery_add__toolbar, R.id.send_menu_item).isEnabled());

        ((EditText) add.findViewById(R.id.act_gallery_add__description)).setText("Наш стенд");
        // The typed description is the key used below to find the new item among the server's
        // gallery items.
        tapMenu(add, R.id.act_gallery_add__toolbar, R.id.send_menu_item);

        waitFor("the photo on the server", () -> server.gallery(EVENT_ID).stream().anyMatch(g -> "Наш стенд".equals(g.description)));
        EventServer.GalleryItem filed = server.gallery(EVENT_ID).stream().filter(g -> "Наш стенд".equals(g.description)).findFirst().get();
        // The new item must have moderation status 1, belong to the signed-in user and have stored
        // image bytes.
        assertEquals(1, filed.moderStatus);
        assertEquals(server.userByPhone(PHONE).id, filed.userId);
        assertNotNull(server.uploadedImage(filed.imageId));
        // After a successful send the add screen closes itself.
        waitFor("the add screen closed", add::isFinishing);
    }

    @Test
    public void addingWithNoImageShowsContentMissingAndSendsNothing() {
        // A bare intent gives the add screen no image at all.
        GalleryAddImageActivity add = start(GalleryAddImageActivity.class, new Intent(app, GalleryAddImageActivity.class));
        // The send item exists only once the toolbar menu is inflated, so this wait must come
        // before the tap.
        waitFor("the menu", () -> menuItem(add, R.id.act_gallery_add__toolbar, R.id.send_menu_item) != null);
        TextView message = add.findViewById(R.id.act_gallery_add__message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.act_gallery_add_image_content_missing), message.getText().toString());

        // Counting the log first lets the check below look only at requests that followed the tap.
        int before = server.requestLog().size();
        tapMenu(add, R.id.act_gallery_add__toolbar, R.id.send_menu_item);
        waitFor("the tap handled", () -> true);
        // No image upload and no gallery add may appear among the requests made after the refused
        // send.
        assertTrue(server.requestLog().subList(before, server.requestLog().size()).stream()
                .noneMatch(line -> line.contains("Images/Add") || line.contains("Gallery/Add")));
        assertFalse(add.isFinishing());
    }

    @Test
    public void theAuthorDeletesTheirPhotoAndItLeavesTheServerAndTheGallery() {
        Intent intent = new Intent(app, GalleryViewImageActivity.class);
        // Photo 403 was taken by the signed-in user, so the viewer should offer the delete item
        // for it.
        intent.putExtra("IMAGE_ID_PARAM", 403L);
        GalleryViewImageActivity photo = start(GalleryViewImageActivity.class, intent);
        // Both a visible delete item and the loaded description are required before the delete is
        // tapped.
        waitFor("the delete item", () -> {
            MenuItem delete = menuItem(photo, R.id.act_gallery_view__toolbar, R.id.image_remove_menu_item);
            return delete != null && delete.isVisible() && "Стенд ТехноПарка".equals(
                    ((TextView) photo.findViewById(R.id.act_gallery_first_comment__text)).getText().toString());
        });

        // Deleting asks for confirmation; the positive button confirms.
        tapMenu(photo, R.id.act_gallery_view__toolbar, R.id.image_remove_menu_item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the photo removed on the server", () -> server.gallery(EVENT_ID).stream().noneMatch(g -> g.id == 403));
        waitFor("the photo screen closed", photo::isFinishing);
        // A new gallery screen loads again from the server, so 403 must be gone, leaving 402 and
        // 401.
        GalleryActivity gallery = start(GalleryActivity.class, new Intent(app, GalleryActivity.class));
        waitFor("the gallery without it", () -> photoIds(gallery).equals(List.of(402L, 401L)));
    }

    /** A small PNG the "gallery app" hands back. */
    private File pngFile() throws Exception {
        // Writes a real 40 by 30 PNG, filled with one colour, into the app's files directory so
        // the URI handed back can be decoded.
        File file = new File(app.getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Drains the activity's record of started intents until one names the wanted class. Intents
     * for other classes, or with no component, are used up and dropped, and the test fails when
     * the record runs out first.
     */
    private Intent started(Activity from, Class<?> type) {
        for (Intent intent; (intent = nextStarted(from)) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /**
     * Searches the toolbar's own menu; returns null while the item is absent, which callers use to
     * tell that the menu has been inflated.
     */
    static MenuItem menuItem(Activity activity, int toolbarId, int itemId) {
        return ((Toolbar) activity.findViewById(toolbarId)).getMenu().findItem(itemId);
    }

    /**
     * Fires the item's action through the menu, with no view click, so it does not depend on the
     * item being laid out.
     */
    static void tapMenu(Activity activity, int toolbarId, int itemId) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Reads ids in adapter order, taking each from the holder that a freshly built cell stores as
     * its tag.
     */
    private static List<Long> photoIds(GalleryActivity gallery) {
        GridView grid = gallery.findViewById(R.id.act_gallery__grid);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(((ImagesAdapter.ImageViewHolder) cell(grid, i).getTag()).item.getGalleryItem().getId());
        }
        return ids;
    }

    /**
     * A null convertView asks the adapter for a new cell rather than a reused one.
     */
    private static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
