package ru.melrovio.csis.ui.screens;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.services.AppServices;

/**
 * One item found in a repository's data, with its comments, read by the item's guid: a new one is
 * sent and the list read again, and a user's own comment is removed. The favourite flag is changed
 * on the server as the view toggles it.
 */
public abstract class BaseCommentsPresenter<TView extends BaseCommentsView, TData, TRepository extends BaseEventRepository<TData>> extends BaseRepositoryPresenter<TView, TData, TRepository> {
    private CommentsRepository commentsRepository;
    /**
     * The guid of the item shown, set by showComments.
     */
    private String guid;

    public BaseCommentsPresenter(TRepository repository, CommentsRepository commentsRepository, AppServices services) {
        super(repository, services);
        this.commentsRepository = commentsRepository;
    }

    @Override
    public void updateData() {
        // Each update reads the comments again once the item is shown.
        getView().setCommentLoadedStatus(false);
        super.updateData();
    }

    /**
     * Called with the item's guid once it is shown. The cache and then the server answer; the
     * comments are asked for once per update.
     */
    protected void showComments(String guid) {
        this.guid = guid;
        // The flag is set before the request, so a failed request is not retried until the next
        // updateData clears the flag.
        if (!getView().getCommentLoadedStatus()) {
            getView().setCommentLoadedStatus(true);
            refreshComments(guid, false);
        }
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
                    // A null list only ends the spinner and leaves the shown comments as they are.
                    // When a list is present, ending the loading state is left to setComments.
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
        // Copied at send time, so the result names the item the comment was sent to, even if
        // showComments changes guid before the answer comes.
        String reference = guid;
        onSendingComment(true);
        // Only the result is moved to the main thread. The thread the request itself runs on is
        // left to the service.
        addDisposableSub(getAppServices().getCommentsService()
                .addComments(getAuthService().getEventId(), reference, new CommentContentData(message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    onSendingComment(false);
                    getView().handleSendCommentResult(success, null, reference);
                }, e -> {
                    onSendingComment(false);
                    // A failure reaches the view as the text "false", together with the exception
                    // message.
                    getView().handleSendCommentResult("false", e.getMessage(), reference);
                }));
    }

    /**
     * Called as a comment is sent (true) and when the server has answered (false).
     */
    protected void onSendingComment(boolean isSending) {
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
                    // Only the exact text "true" counts as removed. Any other answer, like an
                    // error, puts the comment back.
                    if (!success.equals("true")) {
                        getView().restoreComment(comment);
                    }
                }, e -> getView().restoreComment(comment)));
    }

    /**
     * isFavorite is the state before the tap, so true removes the item from the favourites. The
     * view has already flipped its icon; a failed request flips it back.
     */
    public void onFavoriteMenuTap(long eventId, String guid, boolean isFavorite) {
        if (isFavorite) {
            // Success needs no handling, because the view already shows the new state.
            addDisposableSub(getAppServices().getFavoritesService().removeFromFavorites(eventId, guid)
                    .subscribe(success -> {
                    }, e -> getView().setIsFavorite(true)));
        } else {
            addDisposableSub(getAppServices().getFavoritesService().addToFavorites(eventId, guid)
                    .subscribe(success -> {
                    }, e -> getView().setIsFavorite(false)));
        }
    }
}
