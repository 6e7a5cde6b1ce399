/*
 * Lists what the photo viewer presenter calls on its screen: the pager content, the caption and
 * title of the current item, and the delete confirmation, progress and result dialogs.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import io.reactivex.functions.Action;

import java.util.List;

import ru.melrovio.sharedlibrary.model.photoViewer.AlbumItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface PhotoViewerView extends BaseView {

    /**
     * startPosition is the album index the pager should open on.
     */
    void setData(List<AlbumItem> items, int startPosition);

    void setInfo(AlbumItem item);

    void setTitle(CharSequence title);

    void askDeleteImage(Action action);

    void showDeleteError();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showDeleteSuccess();
}
