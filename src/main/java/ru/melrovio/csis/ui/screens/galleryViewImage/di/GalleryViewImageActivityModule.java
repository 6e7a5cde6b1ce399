/*
 * Dagger module that supplies the image-viewing screen's presenter and view. Each call builds a
 * new presenter from the four given dependencies, and the view is met by the activity itself.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImagePresenter;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageView;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class GalleryViewImageActivityModule {
    @Provides
    GalleryViewImagePresenter providePresenter(Context context, GalleryRepository galleryRepository, CommentsRepository commentsRepository, AppServices appServices) {
        return new GalleryViewImagePresenter(context, galleryRepository, commentsRepository, appServices);
    }

    /**
     * No wrapper is made: the activity is returned unchanged, so any code that gets the view
     * interface talks to that same activity instance.
     */
    @Provides
    GalleryViewImageView provideView(GalleryViewImageActivity activity) {
        return activity;
    }
}
