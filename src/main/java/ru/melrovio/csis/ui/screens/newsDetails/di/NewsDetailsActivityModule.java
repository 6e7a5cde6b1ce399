/*
 * Dagger module for the news details screen. It hands out the injected NewsDetailsActivity as the
 * NewsDetailsView. It also builds a NewsDetailsPresenter from a Context, the news and comments
 * repositories and AppServices, which the component must be able to supply.
 */
package ru.melrovio.csis.ui.screens.newsDetails.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsPresenter;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsView;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class NewsDetailsActivityModule {

    @Provides
    NewsDetailsView provideView(NewsDetailsActivity activity) {
        // The activity itself implements the view interface, so the same instance is returned.
        return activity;
    }

    @Provides
    NewsDetailsPresenter providePresenter(Context context,
                                          NewsRepository repository,
                                          CommentsRepository commentsRepository,
                                          AppServices services) {
        // Nothing here caches the result, so each call builds a new presenter.
        return new NewsDetailsPresenter(context, repository, commentsRepository, services);
    }
}
