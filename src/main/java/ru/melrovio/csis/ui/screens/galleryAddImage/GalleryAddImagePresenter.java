/*
 * Holds the image URI for the add-to-gallery screen and decides what the view shows and when it
 * may send. A caller builds the launch extras with createNavParam, and onParseIntent reads the
 * string back into imageUri. onInit then either hands its path to the view or shows the
 * missing-content message. sendImage uploads the path and comment through the repository on the IO
 * scheduler, closing the screen on success and showing an error dialog on failure.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class GalleryAddImagePresenter extends BasePresenter<GalleryAddImageView> {
    final String TAG = GalleryAddImagePresenter.class.getName();

    private final static String IMAGE_URI_PARAM = "IMAGE_URI_PARAM";
    GalleryRepository repository;

    private Uri imageUri;

    public GalleryAddImagePresenter(GalleryRepository repository, AppServices appServices) {
        super(appServices);
        this.repository = repository;
    }

    /**
     * Stored as a string so that onParseIntent can rebuild the Uri with Uri.parse.
     */
    public static Bundle createNavParam(@NonNull Uri imageUri){
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URI_PARAM,imageUri.toString());
        return bundle;
    }
    
    @Override
    public void onParseIntent(@Nullable Intent intent) {
        super.onParseIntent(intent);

        if (intent == null)
            return;

        // A parse failure is logged and leaves imageUri null, which onInit then reports as missing
        // content.
        if (intent.hasExtra(IMAGE_URI_PARAM)) {
            try {
                imageUri = Uri.parse(intent.getStringExtra(IMAGE_URI_PARAM));
            } catch (Exception e) {
                getLogger().e(TAG, "Ошибка формирования Uri из параметра IMAGE_URI_PARAM = "+intent.getStringExtra(IMAGE_URI_PARAM) , e);
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();

        // Clears any earlier message before choosing what to show.
        getView().setMessage(0);

        if(imageUri != null)
            getView().setImage(imageUri.getPath());
        else{
            getView().setMessage(R.string.act_gallery_add_image_content_missing);
        }
    }

    void onImageLoadedSuccess(String path){
        getView().setMessage(0);
        getView().setSendBtnEnabled(true);
    }

    void onImageLoadedError(){
        getView().setMessage(R.string.act_gallery_add_image_content_missing);
        getView().setSendBtnEnabled(false);
    }

    void sendImage(String comment){
        // With no image the call returns before showing any dialog.
        if(imageUri == null)
            return;

        getView().hideKeyboard();
        getView().showLoadingDialog();

        // The upload runs on the IO scheduler and results arrive on the main thread. doOnEvent
        // hides the dialog on both completion and error before the subscriber runs, and success
        // finishes the screen. addDisposableSub keeps the subscription.
        addDisposableSub(
                repository.addImageToGallery(comment,imageUri.getPath())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent(e -> getView().hideLoadingDialog())
                        .subscribe(() -> getView().finish(),e -> onSendingError())
        );
    }

    /**
     * Repeats the hide from doOnEvent; the view's null check makes this second call do nothing.
     */
    private void onSendingError() {
        getLogger().e(TAG, "onSendingError");
        getView().hideLoadingDialog();
        getView().showErrorDialog(R.string.act_gallery_add_image_sending_error);
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.GalleryAddImage;
    }
}
