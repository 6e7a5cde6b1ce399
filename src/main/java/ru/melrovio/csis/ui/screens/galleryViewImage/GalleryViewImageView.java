package ru.melrovio.csis.ui.screens.galleryViewImage;

import android.graphics.Bitmap;
import android.support.annotation.StringRes;

import java.util.List;

import io.reactivex.Single;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * Callbacks the photo presenter uses to show the photo, its likes and favourite state, its
 * comments, and the result of deleting it.
 */
public interface GalleryViewImageView extends BaseDataStateView {
    void handleRemovePhotoResult(Boolean isSuccess);

    void setMessage(@StringRes int messageStringId);

    void setImage(GalleryImageGeneralItem image);

    Single<Boolean> setOverlayImage(Bitmap bm);

    void setIsFavorite(boolean isFavorite);

    void setBtnEnabled(boolean isEnabled);

    /**
     * isSuccess is the server's flag as text ("true" when the comment was added).
     */
    void handleSendCommentResult(String isSuccess, String userMessage, String ErrorMessage);

    void setComments(List<CommentItem> comments, Boolean addToScroll);

    void showLoadIndicator();

    void hideLoadIndicator();

    void setLoadingCommentsStatus(Boolean isLoading);

    void setCommentLoadedStatus(Boolean status);

    Boolean getCommentLoadedStatus();

    void removeComment(CommentItem item);

    void restoreComment(CommentItem item);
}
