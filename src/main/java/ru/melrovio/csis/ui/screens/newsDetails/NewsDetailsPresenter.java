package ru.melrovio.csis.ui.screens.newsDetails;

import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.news.NewsRepository;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * One news item, found by its id among the event's news, with its comments: they are read by the
 * news item's guid, a new one is sent and the list read again, and a user's own comment is
 * removed. Likes and the favourite flag are changed on the server as the view toggles them.
 */
public class NewsDetailsPresenter extends BaseRepositoryPresenter<NewsDetailsView, List<NewsItemGeneral>, NewsRepository> {
    private Context context;
    private CommentsRepository commentsRepository;
    /**
     * IdParam of the start intent: navigateToNewsDetails, the favourites screen and a news push.
     */
    private long newsId;
    private String guid;

    public NewsDetailsPresenter(Context context, NewsRepository repository, CommentsRepository commentsRepository, AppServices services) {
        super(repository, services);
        this.context = context;
        this.commentsRepository = commentsRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent != null) {
            newsId = intent.getLongExtra("IdParam", -1);
        }
    }

    @Override
    public void updateData() {
        // Each update reads the comments again once the news item is shown.
        getView().setCommentLoadedStatus(false);
        super.updateData();
    }

    @Override
    protected boolean handleRepositoryData(List<NewsItemGeneral> data) {
        NewsItemGeneral news = null;
        for (NewsItemGeneral item : data) {
            if (item.getNewsItem().getId() != null && item.getNewsItem().getId() == newsId) {
                news = item;
            }
        }
        // A news item that is no longer on the server shows the no-data state.
        if (news == null) {
            return false;
        }
        guid = news.getNewsItem().getGuid();
        getView().setNews(news);
        // The cache and then the server answer; the comments are asked for once per update.
        if (!getView().getCommentLoadedStatus()) {
            getView().setCommentLoadedStatus(true);
            refreshComments(guid, false);
        }
        return true;
    }

    /**
     * @param scroll the view scrolls to the last comment, as after sending one.
     */
    public void refreshComments(String guid, boolean scroll) {
        getView().setLoadingCommentsStatus(true);
        addDisposableSub(commentsRepository.requestData(guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(data -> {
                    if (data.getData() != null) {
                        getView().setComments(data.getData(), scroll);
                    } else {
                        getView().setLoadingCommentsStatus(false);
                    }
                }, e -> {
                    getLogger().e(TAG, String.format("refreshComments error (guid = %s)", guid), e);
                    getView().setLoadingCommentsStatus(false);
                }));
    }

    public void sendComment(String message) {
        String reference = guid;
        addDisposableSub(getAppServices().getCommentsService()
                .addComments(getAuthService().getEventId(), reference, new CommentContentData(message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> getView().handleSendCommentResult(success, null, reference),
                        e -> getView().handleSendCommentResult("false", e.getMessage(), reference)));
    }

    /**
     * The comment leaves the list at once and comes back when the server does not remove it.
     */
    public void onRemoveCommentTap(CommentItem comment) {
        getView().removeComment(comment);
        addDisposableSub(getAppServices().getCommentsService()
                .removeComment(getAuthService().getEventId(), comment.getId().intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (!success.equals("true")) {
                        getView().restoreComment(comment);
                    }
                }, e -> getView().restoreComment(comment)));
    }

    /**
     * isFavorite is the state before the tap, so true removes the news item from the favourites.
     * The view has already flipped its icon; a failed request flips it back.
     */
    public void onFavoriteMenuTap(long eventId, String guid, boolean isFavorite) {
        if (isFavorite) {
            addDisposableSub(getAppServices().getFavoritesService().removeFromFavorites(eventId, guid)
                    .subscribe(success -> {
                    }, e -> getView().setIsFavorite(true)));
        } else {
            addDisposableSub(getAppServices().getFavoritesService().addToFavorites(eventId, guid)
                    .subscribe(success -> {
                    }, e -> getView().setIsFavorite(false)));
        }
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.NewsDetails;
    }
}
