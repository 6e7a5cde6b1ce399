package ru.melrovio.csis.ui.screens.gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import android.os.Looper;
import org.robolectric.shadows.ShadowChoreographer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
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
 * Issue 15: the event's gallery against the stand-in server, signed in as the seed user
 * +79990000001, who took photo 403.
 */
public class GalleryActivityTest extends AppServerTest {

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

    @Before
    public void signedInAndEntered() {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
    }

    @Test
    public void addingWithNoImageShowsContentMissingAndSendsNothing() {
        GalleryAddImageActivity add = start(GalleryAddImageActivity.class, new Intent(app, GalleryAddImageActivity.class));
        waitFor("the menu", () -> menuItem(add, R.id.act_gallery_add__toolbar, R.id.send_menu_item) != null);
        TextView message = add.findViewById(R.id.act_gallery_add__message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.act_gallery_add_image_content_missing), message.getText().toString());

        int before = server.requestLog().size();
        tapMenu(add, R.id.act_gallery_add__toolbar, R.id.send_menu_item);
        waitFor("the tap handled", () -> true);
        assertTrue(server.requestLog().subList(before, server.requestLog().size()).stream()
                .noneMatch(line -> line.contains("Images/Add") || line.contains("Gallery/Add")));
        assertFalse(add.isFinishing());
    }

    /** A small PNG the "gallery app" hands back. */
    private File pngFile() throws Exception {
        File file = new File(app.getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Intent started(Activity from, Class<?> type) {
        for (Intent intent; (intent = nextStarted(from)) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    static MenuItem menuItem(Activity activity, int toolbarId, int itemId) {
        return ((Toolbar) activity.findViewById(toolbarId)).getMenu().findItem(itemId);
    }

    static void tapMenu(Activity activity, int toolbarId, int itemId) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0);
    }

    private static List<Long> photoIds(GalleryActivity gallery) {
        GridView grid = gallery.findViewById(R.id.act_gallery_grid);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(((ImagesAdapter.ImageViewHolder) cell(grid, i).getTag()).item.getGalleryItem().getId());
        }
        return ids;
    }

    private static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
