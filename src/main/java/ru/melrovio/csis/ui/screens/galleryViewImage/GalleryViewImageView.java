package ru.melrovio.csis.ui.screens.galleryViewImage;

import android.graphics.Bitmap;
import android.support.annotation.StringRes;

import io.reactivex.Single;
import ru.melrovio.csis.ui.screens.BaseCommentsView;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;

/**
 * Callbacks the photo presenter uses to show the photo, its likes and favourite state, its
 * comments, and the result of deleting it.
 */
public interface GalleryViewImageView extends BaseCommentsView {
    /**
     * False both on an error and on a reply whose success flag is null or false.
     */
    void handleRemovePhotoResult(Boolean isSuccess);

    void setMessage(@StringRes int messageStringId);

    void setImage(GalleryImageGeneralItem image);

    Single<Boolean> setOverlayImage(Bitmap bm);

    /**
     * The presenter passes false while a comment is being sent.
     */
    void setBtnEnabled(boolean isEnabled);

    void showLoadIndicator();

    void hideLoadIndicator();
}
