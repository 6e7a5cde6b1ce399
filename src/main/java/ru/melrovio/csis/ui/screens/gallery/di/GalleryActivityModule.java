/*
 * Tells the injector how to build the gallery presenter from the repository and the app services.
 * It also binds GalleryView to the GalleryActivity instance itself, so any request for GalleryView
 * resolves to that same activity.
 */
package ru.melrovio.csis.ui.screens.gallery.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryPresenter;
import ru.melrovio.csis.ui.screens.gallery.GalleryView;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@dagger.Module
public class GalleryActivityModule {
    @Provides
    GalleryPresenter providePresenter(GalleryRepository repository, AppServices services){
        return new GalleryPresenter(repository , services);
    }

    @Provides
    GalleryView provideView(GalleryActivity activity){
        return activity;
    }
}
