/*
 * Wraps a GalleryImageItem together with its mLikesGeneral data and a favourite flag, each set
 * through its own setter. Nothing gets a default, so all three read as null until they are set.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * A gallery image with its likes and the user's favourite flag.
 */
public class GalleryImageGeneralItem {

    private GalleryImageItem galleryItem;

    private mLikesGeneral likes;

    private Boolean isFavorite;

    public GalleryImageItem getGalleryItem() {
        return galleryItem;
    }

    public void setGalleryItem(GalleryImageItem galleryItem) {
        this.galleryItem = galleryItem;
    }

    public mLikesGeneral getLikes() {
        return likes;
    }

    public void setLikes(mLikesGeneral likes) {
        this.likes = likes;
    }

    /**
     * Boxed; unboxing an unset value to boolean throws a NullPointerException.
     */
    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
