/*
 * Handles the result of the storage-write permission request made from the photo viewer's save
 * menu item. When the permission is granted, it starts a download of the photo currently shown.
 * When it is denied, it shows an error dialog.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.utils.UIUtil;

class DownloadPermissionListener extends BasePermissionListener {

    /**
     * The viewer whose presenter identifies the current photo and whose downloadToGallery
     * overloads do the work.
     */
    final PhotoViewerActivity activity;

    DownloadPermissionListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Prefers the current image URL and falls back to the numeric id only when the URL is
        // null, which picks the String or the long overload of downloadToGallery.
        if (activity.getPresenter().getCurrentImageUrl() != null)
        {
            activity.downloadToGallery(activity.getPresenter().getCurrentImageUrl());
        }
        else
        {
            activity.downloadToGallery(activity.getPresenter().getCurrentImageId());
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        UIUtil.showErrorDialog(activity, activity.getString(R.string.error_permission_not_granted));
    }
}
