/*
 * Contract for loading server images. The void methods load straight into an ImageView. The
 * Completable ones also signal when the load into the view ends or fails. The Single ones return
 * the image as a Drawable in a DataWrapper instead of showing it.
 */
package ru.melrovio.sharedlibrary.services.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.melrovio.sharedlibrary.data.DataWrapper;

/**
 * Loads server images by id (or url) into views or as drawables. emptyImage is the drawable
 * resource shown while loading and when there is no image.
 */
public interface ImageLoader {

    void loadThumbImage(Long imageId, ImageView imageView, int emptyImage);

    void loadThumbImageParticipant(Long imageId, ImageView imageView, int emptyImage);

    void loadMainThumbIcon(Long imageId, ImageView imageView, int emptyImage);

    void loadFullImage(Long imageId, ImageView imageView, int emptyImage);

    void loadThumbFitImage(Long imageId, ImageView imageView, int emptyImage);

    void loadIcon(Long iconId, ImageView imageView, int emptyImage);

    /**
     * Takes the image id as a String and has no emptyImage, unlike the Long-id view methods.
     */
    Completable loadStoredImage(String imageId, ImageView imageView);

    void loadMenuImage(Long imageId, ImageView imageView);

    /**
     * Takes both an id and a url.
     */
    Completable loadBigImage(Long imageId, String url, ImageView imageView);

    Completable loadResizeImage(Long imageId, ImageView imageView, int width, int height);

    Single<DataWrapper<Drawable>> loadMenuImageDrawable(Long id);

    /**
     * Overloaded by Long id and by String url, matching AlbumItem's imageId and imageUrl.
     */
    Single<DataWrapper<Drawable>> downloadOriginalImage(Long imageId);

    Single<DataWrapper<Drawable>> downloadOriginalImage(String url);

    Single<DataWrapper<Drawable>> downloadCompressedImage(Long imageId);
}
