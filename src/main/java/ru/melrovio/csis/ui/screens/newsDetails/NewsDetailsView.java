package ru.melrovio.csis.ui.screens.newsDetails;

import ru.melrovio.csis.ui.screens.BaseCommentsView;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;

/**
 * Callbacks the news-details presenter uses to show the news item, its likes and favourite state
 * and its comments.
 */
public interface NewsDetailsView extends BaseCommentsView {
    /**
     * Called only once an item with the intent's id is found, so never with null.
     */
    void setNews(NewsItemGeneral news);

    void clearLikesHighlight();

    void setIsLiked();

    void setIsDisliked();
}
