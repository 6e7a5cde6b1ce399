/*
 * Lets the gallery presenter hand the loaded image list to the screen, adding one method to the
 * shared data-state view contract.
 */
package ru.melrovio.csis.ui.screens.gallery;

import java.util.List;

import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface GalleryView extends BaseDataStateView {
    void setGallery(List<GalleryImageGeneralItem> gallery);
}
