/*
 * The contract the presenter uses to drive the add-image screen: show a message or an image, turn
 * sending on or off, and show or hide the loading and error dialogs.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage;

import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface GalleryAddImageView extends BaseView {
    /**
     * The activity treats 0 as hiding the message and any other value as a string resource id.
     */
    void setMessage(int message);

    void setImage(String imageUri);
    
    void setOverlayImage(String imageUri );

    void setSendBtnEnabled(boolean enabled);

    void showErrorDialog(int messageRes);

    void showLoadingDialog();

    void hideLoadingDialog();

    @Override
    void hideKeyboard();
}
