/*
 * Scales every image to a single width and keeps its aspect ratio, ignoring any size given in the
 * markdown and the text size. The width is the display width minus 32dp. The canvas width is used
 * only when no window manager is available.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolverDef;

import ru.melrovio.sharedlibrary.utils.UIUtil;

class ImageSizeResolverHelper extends ImageSizeResolverDef {

    private Context context;

    ImageSizeResolverHelper(Context context) {
        this.context = context;
    }

    @Override
    public Rect resolveImageSize(
            ImageSize imageSize,
            Rect imageBounds,
            int canvasWidth,
            float textSize) {
        return fitWidth(imageBounds, canvasWidth);
    }

    private Rect fitWidth(Rect sourceSize, int canvasWidth) {
        final float ratio = (float) sourceSize.width() / (float) sourceSize.height();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // canvasWidth is only the fallback, because getMetrics overwrites widthPixels whenever the
        // window manager exists.
        displayMetrics.widthPixels = canvasWidth;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            displayMetrics.widthPixels = displayMetrics.widthPixels - UIUtil.dpToPx(32, context);
        }

        // Height is the width divided by the source ratio, rounded by adding 0.5 before
        // truncation. For example, a 400x300 image gives a ratio of 1.333, so a width of 1000
        // gives a height of 750.
        final int h = (int) (displayMetrics.widthPixels / ratio + .5F);
        return new Rect(0, 0, displayMetrics.widthPixels, h);
    }

}
