package ru.melrovio.sharedlibrary.model;

/**
 * A news item with its likes and the user's favourite flag.
 */
public class NewsItemGeneral {

    private NewsItem newsItem;

    private mLikesGeneral mLikesGeneral;

    private Boolean favorite;

    public NewsItemGeneral(NewsItem newsItem, ru.melrovio.sharedlibrary.model.mLikesGeneral mLikesGeneral,
                           Boolean favorite) {
        // The news item and likes are kept as passed, not copied.
        this.newsItem = newsItem;
        this.mLikesGeneral = mLikesGeneral;
        this.favorite = favorite;
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    /**
     * The return type is fully qualified because the field named mLikesGeneral hides the type of
     * the same name inside this class.
     */
    public ru.melrovio.sharedlibrary.model.mLikesGeneral getmLikesGeneral() {
        return mLikesGeneral;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    /**
     * The only mutable field, so toggling a favourite updates this item in place; null means
     * unknown.
     */
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
