/*
 * Dagger module for the web content screen: it hands out the activity itself as the WebContentView
 * and builds a presenter from the shared app services.
 */
package ru.melrovio.csis.ui.screens.webContent.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentPresenter;
import ru.melrovio.csis.ui.screens.webContent.WebContentView;
import ru.melrovio.sharedlibrary.services.AppServices;

@dagger.Module
public class WebContentActivityModule {

    @Provides
    WebContentView provideView(WebContentActivity activity) {
        return activity;
    }

    @Provides
    WebContentPresenter providePresenter(AppServices services) {
        return new WebContentPresenter(services);
    }
}
