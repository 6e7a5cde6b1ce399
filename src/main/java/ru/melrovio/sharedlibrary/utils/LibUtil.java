package ru.melrovio.sharedlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the data layer: strings, images, lists.
 */
public class LibUtil {

    /**
     * A string of blanks counts as not empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Turns a photo upright by the orientation its file's EXIF data records; the uri is the file's
     * path. A photo with no rotation recorded is returned as it is.
     */
    public static Bitmap rotateImageIfRequired(Bitmap image, Context context, Uri selectedImage) throws IOException {
        // The uri must be a file uri, since only its path is read. A file that cannot be read
        // throws IOException to the caller.
        ExifInterface exif = new ExifInterface(selectedImage.getPath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(image, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(image, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(image, 270);
            // ORIENTATION_NORMAL, the default when the tag is absent, and the flip and transpose
            // values all return the bitmap unchanged.
            default:
                return image;
        }
    }

    private static Bitmap rotateImage(Bitmap image, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotated pixels. For 90 and 270 the width and height swap, e.g.
        // 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    /**
     * A new list with the items of first, then those of second.
     */
    public static <T> List<T> concatenateLists(List<T> first, List<T> second) {
        // Copying first leaves both inputs unchanged; a null list throws.
        List<T> result = new ArrayList<>(first);
        result.addAll(second);
        return result;
    }
}
