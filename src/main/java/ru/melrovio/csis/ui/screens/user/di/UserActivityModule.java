/*
 * Supplies the user screen's view and presenter to the dependency graph: the activity itself
 * serves as the view, and the presenter is built from four injected services.
 */
package ru.melrovio.csis.ui.screens.user.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.user.UserPresenter;
import ru.melrovio.csis.ui.screens.user.UserView;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.utils.TokenChecker;

@Module
public class UserActivityModule {

    @Provides
    UserView provideView(UserActivity activity) {
        return activity;
    }

    @Provides
    UserPresenter providePresenter(UserRepository repository, GalleryRepository galleryRepository, AppServices appServices,  TokenChecker tokenChecker) {
        return new UserPresenter(repository, galleryRepository, appServices, tokenChecker);
    }
}
