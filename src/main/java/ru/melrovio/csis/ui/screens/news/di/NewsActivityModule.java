/*
 * Dagger module for the news screen: it builds a NewsPresenter from the repository and app
 * services the graph supplies, and binds the NewsView interface to the NewsActivity instance
 * itself.
 */
package ru.melrovio.csis.ui.screens.news.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.news.NewsPresenter;
import ru.melrovio.csis.ui.screens.news.NewsView;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class NewsActivityModule {
    @Provides
    NewsPresenter providePresenter(NewsRepository repository, AppServices services) {
        return new NewsPresenter(repository, services);
    }

    @Provides
    NewsView provideView(NewsActivity activity) {
        return activity;
    }
}
