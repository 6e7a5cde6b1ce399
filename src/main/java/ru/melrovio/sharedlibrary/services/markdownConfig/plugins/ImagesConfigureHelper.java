/*
 * Gives Markwon's images plugin a placeholder provider. For each pending drawable it returns a new
 * PlaceholderDrawable that shows the placeholder icon on the transparent color and is sized from
 * the display through the stored context.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;

import io.noties.markwon.image.ImagesPlugin;

import ru.melrovio.sharedlibrary.R;

public class ImagesConfigureHelper implements ImagesPlugin.ImagesConfigure {

    private Context context;

    public ImagesConfigureHelper(Context context) {
        this.context = context;
    }

    @Override
    public void configureImages(ImagesPlugin plugin) {
        plugin.placeholderProvider(drawable -> new PlaceholderDrawable(context.getResources().getDrawable(
                R.drawable.markdown_image_placeholder),
                context.getResources().getColor(R.color.colorTransparent), context));
    }

}
