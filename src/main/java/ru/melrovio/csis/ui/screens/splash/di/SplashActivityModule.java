package ru.melrovio.csis.ui.screens.splash.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.csis.ui.screens.splash.SplashPresenter;
import ru.melrovio.csis.ui.screens.splash.SplashView;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class SplashActivityModule {

    @Provides
    SplashPresenter providePresenter(AppServices services, ApiService apiService) {
        return new SplashPresenter(services, apiService);
    }

    /**
     * Binds the view interface to the activity itself, so the presenter talks to the same activity
     * instance it was injected into.
     */
    @Provides
    SplashView provideView(SplashActivity activity) {
        return activity;
    }

}
