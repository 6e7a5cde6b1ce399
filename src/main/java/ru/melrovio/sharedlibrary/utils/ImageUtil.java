package ru.melrovio.sharedlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.TypedValue;

/**
 * Helpers for images: menu circle colour, saving to the device gallery, the Google Photos app.
 */
public class ImageUtil {

    private static final String GOOGLE_PHOTOS_PACKAGE = "com.google.android.apps.photos";

    /**
     * The circle colour of a menu item that has no colour of its own: the theme's accent colour.
     */
    public static int getCircleColor(Context context, int menuItemId) {
        TypedValue accent = new TypedValue();
        // Passing true resolves theme references, so data holds the final colour value rather than
        // a reference.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        return accent.data;
    }

    /**
     * Saves the bitmap to the device's picture gallery; returns the content url of the new image,
     * or null when it could not be saved.
     */
    public static String insertImageToGallery(Context context, Bitmap bitmap) {
        // The title and the description are both the current time in milliseconds, e.g.
        // "IMG_1700000000000".
        String title = "IMG_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
    }

    public static boolean isGooglePhotosInstalled(Context context) {
        try {
            // Flags 0 ask for no extra package details; only whether the package exists matters.
            context.getPackageManager().getPackageInfo(GOOGLE_PHOTOS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
