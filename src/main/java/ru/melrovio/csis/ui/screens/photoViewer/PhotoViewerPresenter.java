/*
 * Drives the photo viewer screen as a pager over an album of image items and keeps the current
 * index and item in step with it. Callers build launch Bundles with the static helpers, and
 * onParseIntent reads them back, wrapping a lone image in a one-item album when no album is
 * passed. onInit and user changes both push the full list and start index to the view, then
 * refresh the caption and the "n of m" title. The delete flow removes the shown item and either
 * picks a neighbour or closes the screen.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import android.content.Intent;
import android.os.Bundle;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.Constant;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.model.photoViewer.Album;
import ru.melrovio.sharedlibrary.model.photoViewer.AlbumItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class PhotoViewerPresenter extends BasePresenter<PhotoViewerView> {

    private final String TAG = PhotoViewerPresenter.class.getName();

    /**
     * Holds the items shown in the pager; it is set in onParseIntent and never null after it.
     */
    private Album album;

    public int albumIndex;

    /**
     * Stays null until currentItemIndexChanged first runs, so the getters below need onInit to
     * have happened.
     */
    private AlbumItem currentItem;

    public PhotoViewerPresenter(AppServices services) {
        super(services);
    }

    public static Bundle createMarkdownImageParam(String markdownImage) {
        Bundle res = new Bundle();

        res.putString(Constant.MarkdownImageParam, markdownImage);

        return res;
    }

    /**
     * The literal key "ImageIdParam" must match the one read in onParseIntent; the URL is not set
     * here, so this image is loaded by id.
     */
    public static Bundle createSingleImageParam(long imageId, String description, String author, String date) {
        Bundle res = new Bundle();

        res.putLong("ImageIdParam", imageId);
        res.putString(Constant.DescriptionParam, description);
        res.putString(Constant.AuthorParam, author);
        res.putString(Constant.DateParam, date);

        return res;
    }

    public static Bundle createAlbumNavParameter(Album album, int currentIndex){
        Bundle res = new Bundle();

        res.putParcelable(Constant.AlbumParam, album);
        res.putInt(Constant.AlbumIndexParam, currentIndex);

        return res;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.PhotoViewer;
    }

    /**
     * The index must be within the album's items, or the list lookup throws.
     */
    void currentItemIndexChanged(int index){
        albumIndex = index;

        currentItem = album.getItems().get(albumIndex);

        getView().setInfo(currentItem);

        if(album.getItems().size()>1){
            // Index 2 in a five-item album gives "3 <count_of text> 5", since the shown number is
            // one-based.
            getView().setTitle(String.format("%s "+getView().getString(R.string.count_of)+" %s", index+1, album.getItems().size()));
        } else {
            getView().setTitle("");
        }
    }

    /**
     * The user id is turned into a String before the comparison because the item stores its owner
     * id as a String; no current item or no login means false.
     */
    boolean ownCurrentImage(){
        return currentItem != null && getAuthService().isUserAuthorized()
                && String.valueOf(getAuthService().getUserId()).equals(currentItem.getUserId());
    }

    long getCurrentImageId() {
        return currentItem.getImageId();
    }

    String getCurrentImageUrl() { return currentItem.getImageUrl(); }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);

        // With no id extra the id is -1, which is the case where the image is given by markdown
        // URL.
        long imageId = intent.getLongExtra("ImageIdParam", -1);
        String url = intent.getStringExtra(Constant.MarkdownImageParam);

        String author = intent.getStringExtra(Constant.AuthorParam);
        String date = intent.getStringExtra(Constant.DateParam);
        String description = intent.getStringExtra(Constant.DescriptionParam);

        album = intent.getParcelableExtra(Constant.AlbumParam);

        albumIndex = intent.getIntExtra(Constant.AlbumIndexParam, 0);

        // A null album means single-image mode, so a one-item album is built from the separate
        // extras and albumIndex keeps its default of 0.
        if(album == null){
            album = new Album();
            AlbumItem item = new AlbumItem();

            item.setImageId(imageId);
            item.setImageUrl(url);
            item.setDescription(description);
            item.setDate(date);
            item.setAuthor(author);

            album.getItems().add(item);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        updateUi();
    }

    private void updateUi() {
        // The pager gets the list before the index change runs, so the caption and title describe
        // an item the view already holds.
        getView().setData(album.getItems(), albumIndex);

        currentItemIndexChanged(albumIndex);
    }

    @Override
    public void onCurrentUserChanged(User value) {
        super.onCurrentUserChanged(value);
        // Rebuilds the whole screen so that anything depending on the signed-in user is shown
        // again.
        updateUi();
    }

    public AlbumItem getCurrentImage() {
        return currentItem;
    }

    void showDeleteError() {
        getView().showDeleteError();
    }

    /**
     * Removes the item at index and shows a neighbour: in a three-item album, deleting index 2
     * moves to 1, while deleting index 0 stays at 0, which now holds the old second item.
     */
    void selectNextImageOrCloseIfEmpty(int index){
        // The last remaining item is never removed; the screen just finishes.
        if(album.getItems().size() == 1){
            getView().finish();
        } else {
            if(index == album.getItems().size() -1){
                album.getItems().remove(index);
                albumIndex = index - 1;
            } else {
                album.getItems().remove(index);
                albumIndex = index;
            }

            updateUi();
        }
    }
}
