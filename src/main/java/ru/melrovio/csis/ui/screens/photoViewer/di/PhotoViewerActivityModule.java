/*
 * Dagger module for the photo viewer screen: it builds a new presenter from the app services and
 * exposes the activity itself as the view interface.
 */
package ru.melrovio.csis.ui.screens.photoViewer.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerView;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class PhotoViewerActivityModule {
    @Provides
    PhotoViewerPresenter providePresenter(AppServices services) {
        return new PhotoViewerPresenter(services);
    }

    @Provides
    PhotoViewerView provideView(PhotoViewerActivity activity) {
        return activity;
    }
}
