/*
 * Shows one photo from the event gallery and lets the user delete it. The photo id and gallery
 * title are written by createNavParam and read back by onParseIntent. When repository data reaches
 * handleRepositoryData, the photo is looked up by that id, passed to the view, and its comments
 * are loaded. The id must therefore be parsed before data arrives, or nothing matches. deletePhoto
 * runs the API call off the main thread and reports one boolean to the view. drawableToBitmap
 * turns any Drawable into a Bitmap.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ru.melrovio.csis.ui.screens.BaseCommentsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * One photo of the event's gallery, found by its id among the gallery's photos, with its
 * comments (read by the photo's guid); the author deletes it, anyone signed in comments, likes it
 * and marks it favourite.
 */
public class GalleryViewImagePresenter extends BaseCommentsPresenter<GalleryViewImageView, List<GalleryImageGeneralItem>, GalleryRepository> {
    /**
     * createNavParam and onParseIntent both use this constant, so the writer and the reader stay
     * in step. The stored key text differs from the constant's name.
     */
    private static final String PHOTO_ID_PARAM = "IMAGE_ID_PARAM";
    /**
     * NewsPresenter reads this same key text as a literal.
     */
    private static final String TITLE_PARAM = "MENU_ITEM_NAME";

    private Context context;
    /**
     * Set by onParseIntent, or -1 when the intent has no id. It stays 0 if no intent is parsed.
     */
    private long photoId;
    /**
     * The gallery's title, from the start intent; empty when the screen is opened without one.
     */
    public String menuItemName = "";

    public GalleryViewImagePresenter(Context context, GalleryRepository repository, CommentsRepository commentsRepository, AppServices services) {
        super(repository, commentsRepository, services);
        this.context = context;
    }

    /**
     * The photo id goes under the key a gallery push also uses.
     */
    public static Bundle createNavParam(long photoId, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong(PHOTO_ID_PARAM, photoId);
        bundle.putString(TITLE_PARAM, title);
        return bundle;
    }

    @Override
    public void onParseIntent(Intent intent) {
        // The base class parses the intent first. The fields below only add to it.
        super.onParseIntent(intent);
        if (intent != null) {
            photoId = intent.getLongExtra(PHOTO_ID_PARAM, -1);
            // The hasExtra check keeps the "" default instead of the null that getStringExtra
            // returns for a missing key.
            if (intent.hasExtra(TITLE_PARAM)) {
                menuItemName = intent.getStringExtra(TITLE_PARAM);
            }
        }
    }

    @Override
    protected boolean handleRepositoryData(List<GalleryImageGeneralItem> data) {
        // There is no break, so with duplicate ids the last match wins. For ids [7, null, 7] and
        // photoId 7, the third item is shown.
        GalleryImageGeneralItem image = null;
        for (GalleryImageGeneralItem item : data) {
            // The null check comes first because comparing a null boxed id with the long photoId
            // would throw NullPointerException on unboxing.
            if (item.getGalleryItem().getId() != null && item.getGalleryItem().getId() == photoId) {
                image = item;
            }
        }
        // With no match, nothing is shown and no comments are requested; false is returned to the
        // caller.
        if (image == null) {
            return false;
        }
        getView().setImage(image);
        showComments(image.getGalleryItem().getGuid());
        return true;
    }

    /**
     * The send button is off while a comment is on its way.
     */
    @Override
    protected void onSendingComment(boolean isSending) {
        getView().setBtnEnabled(!isSending);
    }

    public void deletePhoto(long id) {
        // The call is subscribed on the io scheduler and observed on the main thread, so the view
        // callback runs on the UI thread. The subscription goes through addDisposableSub.
        addDisposableSub(getAppServices().getApiService()
                .deleteGalleryItem(getAuthService().getEventId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> getView().handleRemovePhotoResult(res.success != null && res.success),
                        e -> {
                            // On error, the failure is logged with the id and the view still gets
                            // exactly one result (false).
                            getLogger().e(TAG, String.format("deletePhoto error (id = %s)", id), e);
                            getView().handleRemovePhotoResult(false);
                        }));
    }

    public void onImageClick(GalleryImageGeneralItem image) {
        // Only the image id and description are passed; the two middle arguments are null.
        openImageViewer(image.getGalleryItem().getImageId(), null, null, image.getGalleryItem().getDescription());
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, not copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // The size is clamped to at least 1 because a drawable without an intrinsic size reports
        // -1, and createBitmap rejects sizes of 0 or less. A ColorDrawable becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the whole canvas so the drawable fills the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.GalleryViewImage;
    }
}
