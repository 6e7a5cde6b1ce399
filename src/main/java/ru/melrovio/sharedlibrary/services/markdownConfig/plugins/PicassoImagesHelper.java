/*
 * Serves Markwon's Picasso plugin through the shared Picasso instance. load builds a request for
 * the drawable's destination, with a PlaceholderDrawable shown while the image loads. It tags the
 * request with the drawable itself so that cancel can drop only that drawable's pending requests.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.picasso.PicassoImagesPlugin;

import ru.melrovio.sharedlibrary.R;

public class PicassoImagesHelper implements PicassoImagesPlugin.PicassoStore {

    private Context context;

    public PicassoImagesHelper(Context context) {
        this.context = context;
    }

    @Override
    public RequestCreator load(AsyncDrawable drawable) {
        return Picasso.get()
                .load(drawable.getDestination())
                .placeholder(new PlaceholderDrawable(context.getResources().getDrawable(
                        R.drawable.markdown_image_placeholder),
                        context.getResources().getColor(R.color.colorTransparent), context))
                .tag(drawable);
    }

    @Override
    public void cancel(AsyncDrawable drawable) {
        Picasso.get().cancelTag(drawable);
    }

}
