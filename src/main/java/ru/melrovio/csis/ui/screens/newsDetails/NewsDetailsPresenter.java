package ru.melrovio.csis.ui.screens.newsDetails;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import ru.melrovio.csis.ui.screens.BaseCommentsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * One news item, found by its id among the event's news, with its comments, likes and favourite
 * flag.
 */
public class NewsDetailsPresenter extends BaseCommentsPresenter<NewsDetailsView, List<NewsItemGeneral>, NewsRepository> {
    private Context context;
    /**
     * IdParam of the start intent: navigateToNewsDetails, the favourites screen and a news push.
     */
    private long newsId;

    public NewsDetailsPresenter(Context context, NewsRepository repository, CommentsRepository commentsRepository, AppServices services) {
        super(repository, commentsRepository, services);
        this.context = context;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent != null) {
            // A missing extra gives -1. A null intent leaves the previous value.
            newsId = intent.getLongExtra("IdParam", -1);
        }
    }

    @Override
    protected boolean handleRepositoryData(List<NewsItemGeneral> data) {
        NewsItemGeneral news = null;
        // There is no break, so if several items share the id, the last one wins.
        for (NewsItemGeneral item : data) {
            // The null check must come first, because unboxing a null id would throw.
            if (item.getNewsItem().getId() != null && item.getNewsItem().getId() == newsId) {
                news = item;
            }
        }
        // A news item that is no longer on the server shows the no-data state.
        if (news == null) {
            return false;
        }
        getView().setNews(news);
        // Comments are keyed by the item's guid, not by newsId.
        showComments(news.getNewsItem().getGuid());
        return true;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.NewsDetails;
    }
}
