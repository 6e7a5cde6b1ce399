package ru.melrovio.csis.ui.screens.photoViewer;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import android.os.Looper;
import org.robolectric.shadows.ShadowChoreographer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 15: the photo viewer, opened from a gallery photo, saves the image to the device's pictures
 * once the storage permission is given.
 */
public class PhotoViewerActivityTest extends AppServerTest {

    /**
     * GalleryViewImageActivity asks for a new layout from each layout pass; Robolectric runs frames at
     * once by default, so here they wait for the clock, which each wait step moves by one frame.
     */
    @Before
    public void framesTakeTheirTime() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Override
    protected void waitFor(String what, BooleanSupplier condition) {
        super.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void savesTheImageToTheDevicesPicturesAfterThePermission() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
        Intent photoIntent = new Intent(app, GalleryViewImageActivity.class);
        photoIntent.putExtra("IMAGE_ID_PARAM", 401L);
        GalleryViewImageActivity photo = start(GalleryViewImageActivity.class, photoIntent);
        waitFor("the photo", () -> photo.findViewById(R.id.act_gallery_view_image__first_comment_container).isShown());
        photo.findViewById(R.id.act_gallery_view_image__image_view).performClick();
        Intent viewerIntent = nextStarted(photo);
        assertEquals(PhotoViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());

        PhotoViewerActivity viewer = start(PhotoViewerActivity.class, viewerIntent);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor("the menu", () -> ((Toolbar) viewer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.image_save_menu_item) != null);
        ((Toolbar) viewer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.image_save_menu_item, 0);
        // Dexter asks through its own transparent activity.
        Intent dexter = nextStarted(viewer);
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        waitFor("the picture stored", () -> resolver.getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        assertEquals(app.getString(R.string.act_photo_viewer_save_success), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertTrue(notifications.stream().anyMatch(n -> app.getString(R.string.act_photo_viewer_notif_load_completed_title)
                .equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }
}
