/*
 * Registers ImageSizeResolverHelper as Markwon's image size resolver, passing on the context it
 * was built with so that image sizing can read the display metrics.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;

public class ImageProcessPlugin extends AbstractMarkwonPlugin {

    private Context context;

    public ImageProcessPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.imageSizeResolver(new ImageSizeResolverHelper(context));
    }

}
