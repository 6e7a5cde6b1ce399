/*
 * Draws an image placeholder: a rectangle filled with the background color, with an icon drawn
 * over it. The constructor gives the icon and itself the same size, based on the display width and
 * a 16:9 height. draw fills the bounds and offsets the icon to centre it. Alpha and color filters
 * are ignored, and the drawable reports itself as opaque.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ru.melrovio.sharedlibrary.utils.UIUtil;

public class PlaceholderDrawable extends Drawable {

    private final Drawable icon;
    private final Paint paint;

    public PlaceholderDrawable(Drawable img, int bgColor, Context context) {
        icon = img;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        // Width is the display width minus 32dp. The height uses integer division before
        // multiplying: a 1080-pixel-wide display gives 1080/16 = 67, times 9 = 603, minus 16dp in
        // pixels.
        Rect dms = new Rect(0, 0, displayMetrics.widthPixels - UIUtil.dpToPx(32, context),
                displayMetrics.widthPixels / 16 * 9 - UIUtil.dpToPx(16, context));
        icon.setBounds(dms);
        // The icon and the drawable share one rectangle, so the centring offsets in draw are zero
        // unless either bounds are changed later.
        setBounds(dms);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(bgColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Calling restoreToCount in finally undoes the translate even if the icon's draw throws,
        // so later drawing on this canvas is not shifted.
        final int restoreCount = canvas.save();
        try {
            // calculate in order to position icon in the center of bounds
            final Rect iconBounds = icon.getBounds();
            final Rect bounds = getBounds();

            // coordinates
            final float left = ((float) bounds.width() - iconBounds.width()) / 2.F;
            final float top = ((float) bounds.height() - iconBounds.height()) / 2.F;

            canvas.drawRect(bounds, paint);

            canvas.translate(left, top);
            icon.draw(canvas);
        } finally {
            canvas.restoreToCount(restoreCount);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // ignore
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // ignore
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
