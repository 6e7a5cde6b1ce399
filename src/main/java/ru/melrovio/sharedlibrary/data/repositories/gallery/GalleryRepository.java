/*
 * Event-bound gallery data, plus uploading an image and adding it with a description to the
 * gallery.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.GalleryImageGeneralItem;

public interface GalleryRepository extends BaseEventRepository<List<GalleryImageGeneralItem>> {
    Single<Long> uploadImage(String imagePath);
    Completable addImageToGallery(String imageDescription, String imagePath);
}
