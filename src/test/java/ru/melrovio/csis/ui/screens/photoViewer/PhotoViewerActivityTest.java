/*
 * Walks from a gallery photo to the photo viewer and checks the save path end to end. The photo
 * screen loads image 401, a tap on the image produces the viewer intent, and the viewer is then
 * started by hand with that intent. With the write permission already granted, the save menu
 * action is triggered. The test then polls the shadow content resolver for an insert into the
 * external images table, and after that checks the toast and the completion notification. Each
 * step polls because the save finishes asynchronously.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo viewer, opened from a gallery photo, saves the image to the device's pictures
 * once the storage permission is given.
 */
public class PhotoViewerActivityTest extends AppServerTest {

    @Test
    public void savesTheImageToTheDevicesPicturesAfterThePermission() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
        Intent photoIntent = new Intent(app, GalleryViewImageActivity.class);
        photoIntent.putExtra("IMAGE_ID_PARAM", 401L);
        GalleryViewImageActivity photo = start(GalleryViewImageActivity.class, photoIntent);
        // The first comment's content view being shown marks the photo's data as loaded before the
        // image is tapped.
        waitFor("the photo", () -> photo.findViewById(R.id.act_gallery_first_comment__content).isShown());
        photo.findViewById(R.id.act_gallery_view__image).performClick();
        // The tap only records the start request; the viewer is started explicitly below with the
        // same intent, so its extras are exactly what the gallery sent.
        Intent viewerIntent = nextStarted(photo);
        assertEquals(PhotoViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());

        // The storage permission is given, so Dexter answers at once, without its own screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoViewerActivity viewer = start(PhotoViewerActivity.class, viewerIntent);
        // The save item is awaited before it is invoked, since the toolbar menu may be filled in
        // after start.
        waitFor("the menu", () -> ((Toolbar) viewer.findViewById(R.id.act_photo_viewer__toolbar)).getMenu().findItem(R.id.image_save_menu_item) != null);
        ((Toolbar) viewer.findViewById(R.id.act_photo_viewer__toolbar)).getMenu().performIdentifierAction(R.id.image_save_menu_item, 0);
        // Robolectric records each ContentResolver insert, and the wait ends at the first one
        // aimed at MediaStore's external images URI.
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        waitFor("the picture stored", () -> resolver.getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        // ShadowToast keeps the last toast shown, so the success text must be the latest toast at
        // this point.
        assertEquals(app.getString(R.string.act_photo_viewer_save_success), ShadowToast.getTextOfLatestToast());
        // The completed notification follows the insert on another thread and half a second's delay.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the completed notification", () -> {
            // Each poll advances the main looper's clock by 100 ms so the delayed posting can run;
            // without idleFor, the delay would never elapse on the paused looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Matches on the title extra among all posted notifications rather than only the last
            // one.
            return shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> app.getString(
                    R.string.act_photo_viewer_notif_load_completed_title).equals(n.extras.getString(Notification.EXTRA_TITLE)));
        });
    }
}
