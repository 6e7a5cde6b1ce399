/*
 * Tells Dagger how to supply the add-image screen's presenter and view: providePresenter calls new
 * with the repository and app services on every call, and provideView returns the injected
 * activity itself, typed as GalleryAddImageView.
 */
package ru.melrovio.csis.ui.screens.galleryAddImage.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImagePresenter;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageView;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@dagger.Module
public class GalleryAddImageActivityModule {
    @Provides
    GalleryAddImagePresenter providePresenter(GalleryRepository repository, AppServices services) {
        return new GalleryAddImagePresenter(repository, services);
    }

    @Provides
    GalleryAddImageView provideView(GalleryAddImageActivity activity) {
        return activity;
    }
}
