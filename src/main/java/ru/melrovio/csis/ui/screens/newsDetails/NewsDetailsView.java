package ru.melrovio.csis.ui.screens.newsDetails;

import java.util.List;

import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * Callbacks the news-details presenter uses to show the news item, its likes and favourite state
 * and its comments.
 */
public interface NewsDetailsView extends BaseDataStateView {
    void setNews(NewsItemGeneral news);

    /**
     * success is the server's flag as text ("true" when the comment was added); guid is the news
     * item whose comments are to be read again.
     */
    void handleSendCommentResult(String success, String error, String guid);

    void setComments(List<CommentItem> comments, Boolean scroll);

    void setIsFavorite(boolean isFavorite);

    void clearLikesHighlight();

    void setIsLiked();

    void setIsDisliked();

    void setLoadingCommentsStatus(Boolean isLoading);

    void setCommentLoadedStatus(Boolean isLoaded);

    Boolean getCommentLoadedStatus();

    void removeComment(CommentItem comment);

    /**
     * Puts back a comment whose removal the server did not confirm.
     */
    void restoreComment(CommentItem comment);
}
